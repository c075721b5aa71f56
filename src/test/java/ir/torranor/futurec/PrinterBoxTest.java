/*
 * Drives the printer box screens end to end under Robolectric, with a local datagram socket
 * playing the device. Each test checks the exact commands the app sends and answers with replies
 * prefixed "dev+". The tests cover the materials list: editing, rejecting commas, deleting a row,
 * and saving through a failed append and then a successful one. They also cover downloading and
 * deleting reports, and showing and saving the batch header.
 */
package ir.torranor.futurec;

import static ir.torranor.futurec.AppHost.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrinterBoxTest {
	/** Each row's number and name. */
	private static String rows() {
		String all = "";
		for (int i = 0; i < ((ViewGroup) view("pnl_list")).getChildCount(); i++)
			all += String.join("", texts(((ViewGroup) view("pnl_list")).getChildAt(i)).subList(0, 2)) + " ";
		return all;
	}

	/** From home, through the menu, the file comes in parts and its end. */
	private static void openFile(DatagramSocket d, String button, String file, String... parts) throws Exception {
		click("btnprinterbox");
		click(button);
		expect(d, "ReadFile{" + file + "}");
		for (String part : parts)
			reply(d, "dev+ReadFilePart{" + part + "}");
		reply(d, "dev+ReadFileEnd");
	}

	@Test
	public void materialsAreListedEditedDeletedAndSaved() throws Exception {
		start();
		try (DatagramSocket d = device()) {
			openFile(d, "btnmaterials", "materials", "a,b", ",c");
			// The reply is handled only while the app is pumped, so the test waits instead of
			// checking at once.
			waitFor("the materials", () -> front() instanceof pb_act_materialsetting);
			assertEquals("1a 2b 3c ", rows());
			ViewGroup row = (ViewGroup) ((ViewGroup) view("pnl_list")).getChildAt(0);
			EditText name = row.findViewById(R.id.txt_matname);
			row.findViewById(R.id.btnedit).performClick();
			assertTrue(name.isEnabled());
			// A text with a comma is refused: the box keeps "a" and a toast warns the user.
			name.setText("a,x");
			assertEquals("a", name.getText().toString());
			assertEquals("لطفا از ویرگول استفاده نکنید", ShadowToast.getTextOfLatestToast());
			name.onEditorAction(EditorInfo.IME_ACTION_DONE);
			assertFalse(name.isEnabled());
			((ViewGroup) view("pnl_list")).getChildAt(1).findViewById(R.id.btndel).performClick();
			// Pumped because the delete rebuilds the rows through the app's own calls.
			pump();
			// Deleting the second row leaves a and c, renumbered 1 and 2.
			assertEquals("1a 2c ", rows());
			click("btnsave");
			expect(d, "DelFile{materials}");
			reply(d, "dev+DelFile{ok}");
			expect(d, "Append2File{materials,a,c}");
			// A failed append reply, handed straight to starter._getdata, must leave the materials
			// screen open; only the later "ok" reply returns to the menu.
			starter._getdata("dev+Append2File{no}");
			pump();
			assertTrue(front() instanceof pb_act_materialsetting);
			reply(d, "dev+Append2File{ok}");
			waitFor("the menu", () -> front() instanceof printerbox_act);
		}
	}

	@Test
	public void reportsAreListedDownloadedAndDeleted() throws Exception {
		start();
		try (DatagramSocket d = device()) {
			click("btnprinterbox");
			click("btnreports");
			expect(d, "FileList");
			reply(d, "dev+FileList{r1,r2}");
			ListView list = (ListView) view("lst_files");
			waitFor("the list", () -> list.getCount() == 2);
			// Position 1 is r2, so both the ReadFile command and the saved file use r2.
			list.performItemClick(null, 1, 0);
			expect(d, "ReadFile{r2}");
			reply(d, "dev+ReadFilePart{hello}");
			reply(d, "dev+ReadFileEnd");
			File report = new File(starter._rp.GetSafeDirDefaultExternal(""), "r2");
			waitFor("the report", report::exists);
			assertEquals("hello", Files.readString(report.toPath()));
			// The long-click listener is called directly with position 1, which asks to delete r2.
			list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
			expect(d, "DelFile{r2}");
			reply(d, "dev+DelFile{ok}");
			waitFor("the deletion", () -> list.getCount() == 1);
			click("btndeleteall");
			expect(d, "DeleteAllFile");
			// After DeleteAllFile succeeds, the report list closes and the menu comes back to the
			// front.
			reply(d, "dev+DeleteAllFile{ok}");
			waitFor("the menu", () -> front() instanceof printerbox_act);
		}
	}

	@Test
	public void batchHeaderIsShownAndSaved() throws Exception {
		start();
		try (DatagramSocket d = device()) {
			openFile(d, "btnbachheader", "bachheader", "h1");
			waitFor("the header", () -> front() instanceof bachsetting);
			assertEquals("h1", ((TextView) view("txt_mat")).getText().toString());
			click("btnsave");
			expect(d, "DelFile{bachheader}");
			reply(d, "dev+DelFile{ok}");
			// The header's text goes out unchanged once the delete reply arrives.
			expect(d, "Append2File{bachheader,h1}");
		}
	}
}
