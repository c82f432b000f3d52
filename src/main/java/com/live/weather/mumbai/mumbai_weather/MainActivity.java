/*
 * Declares an Android activity that hosts Flutter content, adding nothing beyond what
 * FlutterActivity already provides.
 */
package com.live.weather.mumbai.mumbai_weather;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity{}
