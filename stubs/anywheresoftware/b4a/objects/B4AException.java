// Stands in for the B4A runtime: the Exception that Application_Error receives.
package anywheresoftware.b4a.objects;

public class B4AException {
	public final Throwable error;

	public B4AException(Throwable error) {
		this.error = error;
	}
}
