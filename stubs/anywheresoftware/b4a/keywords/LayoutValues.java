// Stands in for the B4A runtime: the layout variant that a designer script receives.
package anywheresoftware.b4a.keywords;

/**
 * Empty in this stub; B4A's has the variant's Width, Height and Scale.
 */
public class LayoutValues {
}
