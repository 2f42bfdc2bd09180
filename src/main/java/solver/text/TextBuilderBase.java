/*
 * Static helpers append two values to the caller's StringBuilder and return its whole content,
 * including anything already in it. The builder is changed in place. The class is abstract and
 * leaves onDismiss to its subclasses.
 */
package solver.text;

import java.util.List;

import inapp.layout.DismissListener;

public abstract class TextBuilderBase implements DismissListener {
    public static String appendIntText(int number, String text, StringBuilder stringBuilder) {
        stringBuilder.append(number);
        stringBuilder.append(text);
        return stringBuilder.toString();
    }
    public static String appendLongChar(StringBuilder stringBuilder, long number, char last) {
        stringBuilder.append(number);
        stringBuilder.append(last);
        return stringBuilder.toString();
    }
    public static String appendStrings(StringBuilder stringBuilder, String a, String b) {
        stringBuilder.append(a);
        stringBuilder.append(b);
        return stringBuilder.toString();
    }
    /**
     * The list is appended through its own text form, followed by the last character.
     */
    public static String appendList(StringBuilder stringBuilder, List list, char last) {
        stringBuilder.append(list);
        stringBuilder.append(last);
        return stringBuilder.toString();
    }
}
