// Stands in for the B4A library module xuiviewsutils: the project only names it as a field type.
package ir.torranor.futurec;

public class xuiviewsutils {
}
