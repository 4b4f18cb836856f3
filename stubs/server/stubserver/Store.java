// Replacement for the app's backend (a stand-in for the real server, which can't be had): the in-memory
// state every endpoint reads and changes, and the small helpers they share. Starting data: ../seed.json.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Store {

	interface Route {
		Map<String, Object> run(Req r) throws Exception;
	}

	/** One call: its query pairs in the order sent (repeated keys kept), its token and the member bound to it. */
	static class Req {
		final List<String[]> q = new ArrayList<>();
		String token = "";
		Map<String, String> me;
		final long now = System.currentTimeMillis() / 1000 + passed;

		String param(String k) {
			for (String[] p : q)
				if (p[0].equals(k))
					return p[1];
			return "";
		}

		List<String> all(String k) {
			List<String> l = new ArrayList<>();
			for (String[] p : q)
				if (p[0].equals(k))
					l.add(p[1]);
			return l;
		}
	}

	static final ZoneId ZONE = ZoneId.systemDefault();
	/** Seconds the server's clock runs ahead of this machine's (ReplacementServer.pass). */
	static volatile long passed;
	/** Tables of flat rows, all values strings: what seed.json holds and what the calls add. */
	final Map<String, List<Map<String, String>>> db = new HashMap<>();
	final Map<String, Integer> seq = new HashMap<>();
	/** token -> member id ("" while no member is bound to it) */
	final Map<String, String> sessions = new HashMap<>();
	/** phone -> the last code sent to it by SMS */
	final Map<String, String> codes = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, Route> routes = new HashMap<>();
	/** Reply kind per route: L list result, O object result, S string result, F flat map; lower case = no sign-in needed. */
	final Map<String, Character> kinds = new HashMap<>();
	final List<String> log = Collections.synchronizedList(new ArrayList<>());
	final SecureRandom rnd = new SecureRandom();
	String base = "";

	void on(String path, char kind, Route r) {
		routes.put(path, r);
		kinds.put(path, kind);
	}

	void log(String line) {
		System.out.println(line);
		log.add(line);
	}

	List<Map<String, String>> table(String table) {
		return db.computeIfAbsent(table, k -> new ArrayList<>());
	}

	Map<String, String> cfg(String table) {
		List<Map<String, String>> l = table(table);
		return l.isEmpty() ? new HashMap<>() : l.get(0);
	}

	Map<String, String> find(String table, String k, String v) {
		for (Map<String, String> r : table(table))
			if (v != null && v.equals(r.get(k)))
				return r;
		return null;
	}

	/** Rows whose fields equal the given pairs, newest first. */
	List<Map<String, String>> where(String table, String... kv) {
		List<Map<String, String>> l = new ArrayList<>();
		rows: for (Map<String, String> r : table(table)) {
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(r.get(kv[i])))
					continue rows;
			l.add(0, r);
		}
		return l;
	}

	static <T> List<T> seedOrder(List<T> newestFirst) {
		Collections.reverse(newestFirst);
		return newestFirst;
	}

	Map<String, String> add(String table, String... kv) {
		Map<String, String> r = new LinkedHashMap<>();
		r.put("id", String.valueOf(seq.merge(table, 1, Integer::sum)));
		r.put("created_at", date(System.currentTimeMillis() / 1000));
		put(r, kv);
		table(table).add(r);
		return r;
	}

	static Map<String, String> put(Map<String, String> r, String... kv) {
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1]);
		return r;
	}

	static Map<String, String> row(String... kv) {
		return put(new LinkedHashMap<>(), kv);
	}

	static Map<String, Object> ok(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", "1");
		m.put("error", "");
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> fail(String status, String error) {
		return ok("status", status, "error", error, "msg", error);
	}

	/** The not-signed-in answer: status 10001 and the token to keep (the same one if the server issued it). */
	Map<String, Object> anon(char kind, String token) {
		Map<String, Object> m = fail("10001", "未登录");
		m.put("session_id", session(token));
		kind = Character.toUpperCase(kind);
		if (kind == 'L') {
			m.put("result", new ArrayList<>());
			m.put("fee", new HashMap<>());
			m.put("member", new HashMap<>());
		} else if (kind == 'O')
			m.put("result", new HashMap<>());
		else if (kind == 'S')
			m.put("result", "");
		return m;
	}

	/** The given token if the server issued it, else a new unbound one. */
	String session(String token) {
		if (token != null && sessions.containsKey(token))
			return token;
		String t = hex(16);
		sessions.put(t, "");
		return t;
	}

	Map<String, String> member(String token) {
		String id = token == null ? null : sessions.get(token);
		return id == null || id.isEmpty() ? null : find("members", "id", id);
	}

	void sms(String phone) {
		String code = String.format("%06d", rnd.nextInt(1000000));
		codes.put(phone, code);
		// In this stub the code is only printed and added to the log, and no text message is sent,
		// unlike the real server, which sends the code to the phone.
		log("SMS code for " + phone + ": " + code);
	}

	boolean codeOk(String phone, String code) {
		if (code.isEmpty() || !code.equals(codes.get(phone)))
			return false;
		codes.remove(phone);
		return true;
	}

	String hex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++)
			sb.append(String.format("%02x", rnd.nextInt(256)));
		return sb.toString();
	}

	/** A payable trade: what wxpay/alipay hand out and what the provider's notify marks paid. */
	Map<String, String> trade(String kind, String ref, Map<String, String> me, double fee, String... kv) {
		if (!kind.equals("recharge")) // one open trade per thing paid for: a new request closes the older one
			for (Map<String, String> old : where("trades", "kind", kind, "ref", ref, "member_id", me.get("id"), "status", "0"))
				old.put("status", "-1");
		Map<String, String> t = add("trades", "trade_no", System.currentTimeMillis() / 1000 + String.format("%04d", seq.getOrDefault("trades", 0) + 1),
				"kind", kind, "ref", ref, "member_id", me.get("id"), "fee", moneyText(fee), "status", "0", "pay_time", "");
		return put(t, kv);
	}

	void money(Map<String, String> me, double delta, String remark) {
		me.put("money", moneyText(toDouble(me.get("money")) + delta));
		add("money_log", "member_id", me.get("id"), "type", delta > 0 ? "1" : "-1", "remark", remark, "effect_money", (delta > 0 ? "+" : "") + moneyText(delta));
	}

	void points(Map<String, String> me, long delta, String remark) {
		me.put("point", String.valueOf(toLong(me.get("point")) + delta));
		add("point_log", "member_id", me.get("id"), "point_type", delta > 0 ? "1" : "0", "point", String.valueOf(Math.abs(delta)), "remark", remark);
	}

	static double toDouble(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	static long toLong(String s) {
		return (long) toDouble(s);
	}

	/** Money as text: at most 2 decimals, no trailing zeros ("12.5", "0"). */
	static String moneyText(double x) {
		return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	static String date(long sec) {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(sec).atZone(ZONE));
	}

	/** Metres between two points. */
	static double dist(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static double dist(Map<String, String> a, Map<String, String> b) {
		return dist(toDouble(a.get("lat")), toDouble(a.get("lng")), toDouble(b.get("lat")), toDouble(b.get("lng")));
	}

	/** An 18-digit resident ID number with a valid check digit. */
	static boolean idOk(String id) {
		if (!id.matches("\\d{17}[\\dXx]"))
			return false;
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int s = 0;
		for (int i = 0; i < 17; i++)
			s += (id.charAt(i) - '0') * w[i];
		return "10X98765432".charAt(s % 11) == Character.toUpperCase(id.charAt(17));
	}

	static <T> List<T> page(List<T> l, String page, int size) {
		int p = Math.max(1, (int) toLong(page)), from = Math.min(l.size(), (p - 1) * size);
		return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
	}
}
