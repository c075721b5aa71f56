/*
 * Exercises the UDP exchange with the devices. It covers reading and saving the sender settings,
 * and scale readings reaching the home label only while home is in front. It also checks how
 * starter._getdata picks a reading from a message and ignores devices other than the selected one.
 */
package ir.torranor.futurec;

import static ir.torranor.futurec.AppHost.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;
import java.net.DatagramSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UdpTest {
	@Test
	public void senderSettingsAreReadAndSaved() throws Exception {
		start();
		try (DatagramSocket d = device()) {
			click("btnsender");
			expect(d, "GetDataSender");
			// The setting arrives between braces, and the text box must show only what lies inside
			// them, "1,2".
			reply(d, "dev+GetDataSender{1,2}");
			TextView setting = (TextView) view("txt_setting");
			waitFor("the settings", () -> setting.getText().toString().equals("1,2"));
			click("btnsave");
			expect(d, "SetDataSender{1,2}");
			reply(d, "dev+SetDataSender{ok}");
			waitFor("the toast", () -> "تنظیمات ذخیره شد".equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void weightReachesHomeOnlyWhileInFront() throws Exception {
		start();
		TextView weight = (TextView) view("lbl_weight");
		try (DatagramSocket d = device()) {
			// A "wn" token carries a weight with its unit; the label must come to contain 12.5.
			reply(d, "scale1 wn12.5kg");
			waitFor("the wn weight", () -> weight.getText().toString().contains("12.5"));
			reply(d, "scale1+weight{7}");
			waitFor("the braced weight", () -> weight.getText().toString().equals("7"));
			click("btnprinterbox");
			// This reading arrives while the menu is in front; the last assert shows it never
			// reached home, which keeps 7.
			reply(d, "scale1 wn9kg");
			click("btnsetdate");
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			reply(d, "dev+SetDate{ok}");
			// The SetDate reply closes the progress dialog opened by the button.
			waitFor("the date set", () -> !progress.isShowing());
			assertEquals("7", weight.getText().toString());
		}
	}

	@Test
	public void getdataTakesTheFirstTokenAndTheSelectedDevice() throws Exception {
		start();
		TextView weight = (TextView) view("lbl_weight");
		// A message whose wn token reads 3kg sets 3; the same message without a wn token sets 0.
		starter._getdata("scale1 weight wn3kg");
		pump();
		assertEquals("3", weight.getText().toString());
		starter._getdata("scale1 weight");
		pump();
		assertEquals("0", weight.getText().toString());
		// A SetDate reply only shows its toast, even with weight{5} after it. While _devicename is
		// box1, a reading from scale2 is ignored, so the label stays 0.
		starter._getdata("dev+SetDate weight{5}");
		starter._devicename = "box1";
		starter._getdata("scale2+weight{6}");
		starter._devicename = "";
		pump();
		assertEquals("0", weight.getText().toString());
		assertEquals("تاریخ و ساعت بروزرسانی شد", ShadowToast.getTextOfLatestToast());
	}
}
