/*
 * Static helpers that build strings from a prefix plus values, either by returning a new
 * StringBuilder for the caller to extend or by appending to a given builder and returning its
 * text. Methods that take a builder change it, so the caller's builder keeps the appended text.
 */
package app.text;

import androidx.recyclerview.widget.RecyclerView;

import b.l.b.m;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Computes (v - v2) * v3 + v4, so lerp(5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float lerp(float v, float v2, float v3, float v4) {
        return (v - v2) * v3 + v4;
    }

    public static String appendRecyclerDescription(RecyclerView recycler, StringBuilder builder) {
        // Appends the string form of whatever A() returns on the recycler.
        builder.append(recycler.A());
        return builder.toString();
    }

    public static String appendParserDescription(XmlPullParser parser, StringBuilder builder, String closing) {
        // getPositionDescription gives the parser's current location, so the message names where
        // in the XML the problem was met.
        builder.append(parser.getPositionDescription());
        builder.append(closing);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int v, String suffix) {
        return new StringBuilder().append(prefix).append(v).append(suffix);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Appends the class's simple name twice, around open and close; for String with "(" and ")" it
     * adds "String(String)".
     */
    public static String appendSimpleNames(Class<?> cls, StringBuilder builder, String open, String close) {
        builder.append(cls.getSimpleName());
        builder.append(open);
        builder.append(cls.getSimpleName());
        builder.append(close);
        return builder.toString();
    }

    public static String concatInt(String prefix, int v) {
        return prefix + v;
    }

    public static String concatIntPair(String prefix, int a, String sep, int b) {
        return prefix + a + sep + b;
    }

    public static String concatWithObject(String prefix, m fm, String suffix) {
        return prefix + fm + suffix;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithType(String prefix, Type t) {
        return prefix + t;
    }

    public static String appendPair(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
