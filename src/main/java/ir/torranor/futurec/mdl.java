/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package ir.torranor.futurec;

public class mdl {
}
