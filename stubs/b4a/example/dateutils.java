// Stands in for the B4A DateUtils library module: the project only names it as a field type.
package b4a.example;

public class dateutils {
}
