package app.ui.dialog;

import b.b.c.j;

/**
 * Adds no members of its own; all behaviour comes from j.
 */
public class BaseActivity extends j{

}
