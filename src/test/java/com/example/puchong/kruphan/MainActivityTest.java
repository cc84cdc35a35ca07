/*
 * Robolectric tests of MainActivity that run against the same local MariaDB kruphan table that
 * Connect uses, so the database must be reachable. setUp seeds asset A1 before each test. It then
 * registers a fake activity for the scan intent so the scan button's startActivityForResult
 * resolves, and only then builds the activity. The helpers drive the UI: scan clicks the button
 * and feeds a result back, save picks a radio, types a remark and submits, and row reads the
 * stored columns straight from the database.
 */
package com.example.puchong.kruphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private Connection db;

	@Before
	public void setUp() throws Exception {
		db = DriverManager.getConnection("jdbc:mariadb://localhost:3306/kruphan", "kruphan", "kruphan");
		// REPLACE deletes and reinserts A1 with only these three columns, so status, remark,
		// building and checked from earlier runs fall back to column defaults.
		PreparedStatement seed = db.prepareStatement("REPLACE INTO kruphan (id, name, place) VALUES (?, ?, ?)");
		seed.setString(1, "A1");
		seed.setString(2, "Desk");
		seed.setString(3, "Room 1");
		seed.executeUpdate();
		// Stand-in for the Barcode Scanner app
		ComponentName scanner = new ComponentName("com.google.zxing.client.android", "Scanner");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(scanner);
		// The default category is needed for an implicit intent to match this filter.
		IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(scanner, filter);
		// setup() drives the activity through create, start and resume before the tests touch its
		// views.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void scan(String contents) {
		activity.findViewById(R.id.buttonScanQrCode).performClick();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Null contents simulate a cancelled scan. The extra is still attached, holding null.
		int result = contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
		shadowOf(activity).receiveResult(started, result, new Intent().putExtra("SCAN_RESULT", contents));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void save(int radio, String remark) {
		activity.findViewById(radio).performClick();
		((TextView) activity.findViewById(R.id.mh)).setText(remark);
		activity.findViewById(R.id.sub).performClick();
		// Each save must end with the success toast, or the calling test fails here.
		assertEquals("บันทึกเรียบร้อย", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensScreenAndMenu() {
		assertNotNull(activity.findViewById(R.id.textView3));
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void scanShowsAsset() {
		scan("A1");
		assertEquals("ยังไม่มีการตรวจนับ", text(R.id.textViewResult));
		assertTrue(text(R.id.textView2).endsWith("Desk"));
		assertEquals("ครุภัณฑ์หมายเลข A1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scanWithoutContentsOrFromAnotherActivity() {
		scan(null);
		assertEquals("Problem to get the  contant Number", ShadowToast.getTextOfLatestToast());
		// Direct call with request code 1 and an empty intent checks the second error toast.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertEquals("Problem to scan the barcode.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveCountsAssetThenRecountKeepsIt() throws Exception {
		scan("A1");
		((TextView) activity.findViewById(R.id.tukpim)).setText("B2");
		save(R.id.radio1, "cracked");
		// row() order is checked, status, remark, building, place: radio1 stored "Deterioration"
		// and set checked to 1, and place stays as seeded.
		assertEquals("1 Deterioration cracked B2 Room 1", row());
		scan("A1");
		assertEquals("ครุภัณฑ์นี้ตรวจนับไปแล้ว", text(R.id.textViewResult));
		// Scanning an already-counted asset also opens a dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		save(R.id.radio2, "fixed");
		// The recount writes the new status and remark while checked stays 1.
		assertEquals("1 Normal fixed B2 Room 1", row());
	}

	private String row() throws Exception {
		PreparedStatement st = db.prepareStatement("SELECT checked, status, remark, building, place FROM kruphan WHERE id = ?");
		st.setString(1, "A1");
		ResultSet rs = st.executeQuery();
		// The result of next() is not checked; setUp guarantees row A1 exists.
		rs.next();
		return rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4) + " " + rs.getString(5);
	}
}
