// Stands in for the B4A library module httputils2service: the project only names it as a field type.
package ir.torranor.futurec;

public class httputils2service {
}
