// Stands in for the B4A runtime: EditText, over android.widget.EditText.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
