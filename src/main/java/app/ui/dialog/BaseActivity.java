package app.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members of its own; all behaviour comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {

}
