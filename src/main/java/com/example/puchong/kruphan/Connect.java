/*
 * Reads and writes rows of the kruphan table in a local MariaDB database over JDBC. select loads
 * one row by id into the static string fields, which act as shared state that callers read after
 * the call. update and updateTrue both go through save and differ only in whether the row is also
 * marked checked = 1. Each query opens and closes its own connection and prints SQL errors instead
 * of throwing them.
 */
package com.example.puchong.kruphan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Connect {
	/**
	 * Static, so every Connect instance and caller sees the values left by the latest select.
	 */
	public static String id = "", name = "", place = "", unit = "", amount = "", checked = "0", remark = "", building = "";

	private static Connection open() throws SQLException {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/kruphan", "kruphan", "kruphan");
	}

	public void select(String code) {
		// Reset first, so an unknown id or a failed query leaves empty strings and checked "0"
		// rather than the previous asset's values.
		id = name = place = unit = amount = remark = building = "";
		checked = "0";
		try (Connection conn = open();
				PreparedStatement st = conn.prepareStatement(
						"SELECT id, name, place, unit, amount, checked, remark, building FROM kruphan WHERE id = ?")) {
			st.setString(1, code);
			ResultSet rs = st.executeQuery();
			// Only the first matching row is read.
			if (rs.next()) {
				id = rs.getString(1);
				name = rs.getString(2);
				place = rs.getString(3);
				unit = rs.getString(4);
				amount = rs.getString(5);
				checked = rs.getString(6);
				remark = rs.getString(7);
				building = rs.getString(8);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void update(String code, String status, String remark, String place, String building) {
		// Takes code first, but save binds it last to match the WHERE id placeholder.
		save("UPDATE kruphan SET status = ?, remark = ?, place = ?, building = ?, checked = 1 WHERE id = ?",
				code, status, remark, place, building);
	}

	public void updateTrue(String code, String status, String remark, String place, String building) {
		// Same write as update but leaves the checked column unchanged.
		save("UPDATE kruphan SET status = ?, remark = ?, place = ?, building = ? WHERE id = ?",
				code, status, remark, place, building);
	}

	/**
	 * Binds by position, so the argument order must follow the SQL's five placeholders: status,
	 * remark, place, building, id.
	 */
	private static void save(String sql, String code, String status, String remark, String place, String building) {
		try (Connection conn = open(); PreparedStatement st = conn.prepareStatement(sql)) {
			st.setString(1, status);
			st.setString(2, remark);
			st.setString(3, place);
			st.setString(4, building);
			st.setString(5, code);
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
