/*
 * Base type whose subclasses supply their own text through describe().
 */
package inapp.layout;

public abstract class Described {
    public abstract String describe();
}
