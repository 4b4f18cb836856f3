// Replacement for the app's backend (a stand-in for the real server, which can't be had): a small in-memory
// HTTP server on 127.0.0.1. GET /api/<path>?<query> answers JSON computed from its state, POST /api/upload
// stores a file served under /files/, /html/ serves plain pages. Payments stay unpaid until a test calls
// GET /api/pay/notify?trade_no=... (what the payment provider would do). SMS codes go to the log.
// Run: java -cp <classes>:<gson.jar> stubserver.ReplacementServer [port] [seed.json]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ReplacementServer extends Extras {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private HttpServer http;
	private final Set<String> broken = new HashSet<>();

	public static void main(String[] args) throws IOException {
		ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099, Paths.get(args.length > 1 ? args[1] : seedPath()));
		System.out.println("replacement server on " + s.base + " (app setting: -Dyongche.server=" + s.base + ")");
	}

	static String seedPath() {
		return System.getProperty("yongche.seed", "stubs/server/seed.json");
	}

	/** Starts a server on 127.0.0.1 (port 0 = any free port) with the seed from -Dyongche.seed or stubs/server/seed.json. */
	public static ReplacementServer start(int port) throws IOException {
		return start(port, Paths.get(seedPath()));
	}

	public static ReplacementServer start(int port, Path seed) throws IOException {
		ReplacementServer s = new ReplacementServer();
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		s.base = "http://127.0.0.1:" + s.port();
		s.load(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("$BASE", s.base));
		s.rideRoutes();
		s.extraRoutes();
		s.http.createContext("/", s::serve);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:port, the value for the app's yongche.server setting. */
	public String base() {
		return base;
	}

	public void stop() {
		http.stop(0);
	}

	/** Lets time pass on the server's clock (rides, countdowns), as if a test had waited that many seconds. */
	public void pass(long seconds) {
		passed += seconds;
	}

	/** Test-only: the next call of this API (e.g. "order/list") gets a gateway error page, as a network fault would. */
	public synchronized void breakNext(String name) {
		broken.add(name);
	}

	/** Every log line so far (SMS codes, payments, car commands). */
	public List<String> log() {
		return new ArrayList<>(log);
	}

	/** The last SMS code the log shows for this phone, or null. */
	public String lastCode(String phone) {
		String p = "SMS code for " + phone + ": ", code = null;
		for (String line : log())
			if (line.startsWith(p))
				code = line.substring(p.length());
		return code;
	}

	void load(String json) {
		Map<String, List<Map<String, String>>> seed = new Gson().fromJson(json, new TypeToken<Map<String, List<LinkedHashMap<String, String>>>>() {}.getType());
		long now = System.currentTimeMillis() / 1000;
		for (Map.Entry<String, List<Map<String, String>>> e : seed.entrySet()) {
			table(e.getKey()).addAll(e.getValue());
			for (Map<String, String> r : e.getValue()) {
				seq.merge(e.getKey(), (int) toLong(r.get("id")), Math::max);
				r.putIfAbsent("created_at", date(now));
			}
		}
		table("members").forEach(this::fill);
		for (Map<String, String> p : table("crowd"))
			p.putIfAbsent("end_time", String.valueOf(now + toLong(p.get("days")) * 86400));
	}

	synchronized void serve(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		try {
			if (path.equals("/api/upload") && x.getRequestMethod().equals("POST"))
				reply(x, 200, "application/json", GSON.toJson(upload(x)).getBytes(StandardCharsets.UTF_8));
			else if (path.startsWith("/api/"))
				api(x, path.substring(5));
			else if (path.startsWith("/files/"))
				file(x, path.substring(7));
			else if (path.startsWith("/html"))
				html(x, path.replaceFirst("^/html/?", ""));
			else
				reply(x, 404, "text/plain", "not found".getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			reply(x, 500, "application/json", GSON.toJson(fail("-1", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
		}
	}

	void api(HttpExchange x, String name) throws Exception {
		Req r = new Req();
		String raw = x.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int i = pair.indexOf('=');
			if (!pair.isEmpty())
				r.q.add(new String[] { decode(i < 0 ? pair : pair.substring(0, i)).trim(), i < 0 ? "" : decode(pair.substring(i + 1)) });
		}
		r.token = r.param("laravel_session");
		r.me = member(r.token);
		if (broken.remove(name)) {
			reply(x, 502, "text/html", "<html>502 Bad Gateway</html>".getBytes());
			return;
		}
		Route route = routes.get(name);
		Map<String, Object> m;
		int code = 200;
		if (route == null) {
			m = fail("-1", "接口不存在: " + name);
			code = 404;
		} else {
			char kind = kinds.get(name);
			m = Character.isUpperCase(kind) && r.me == null ? anon(kind, r.token) : route.run(r);
			if (Character.toUpperCase(kind) == 'L')
				m.putIfAbsent("result", new ArrayList<>());
		}
		reply(x, code, "application/json", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** multipart/form-data with a part named "file": kept in memory, served under /files/. */
	Map<String, Object> upload(HttpExchange x) throws IOException {
		byte[] body = x.getRequestBody().readAllBytes();
		String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), s = new String(body, StandardCharsets.ISO_8859_1);
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
		int i = s.indexOf("name=\"file\""), h = s.indexOf("\r\n\r\n", Math.max(i, 0));
		int e = b.find() ? s.indexOf("\r\n--" + b.group(1), h + 4) : -1;
		if (i < 0 || h < 0 || e < 0)
			return fail("-1", "没有上传文件");
		Matcher f = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(s.substring(i, h));
		String ext = f.find() && f.group(1) != null ? f.group(1).toLowerCase() : ".jpg";
		String name = "u" + (files.size() + 1) + "x" + hex(4) + ext;
		files.put(name, java.util.Arrays.copyOfRange(body, h + 4, e));
		log("upload stored: " + name + " (" + (e - h - 4) + " bytes)");
		return ok("img_url", base + "/files/" + name);
	}

	void file(HttpExchange x, String name) throws IOException {
		byte[] b = files.get(name);
		if (b == null && name.endsWith(".png")) {
			// seed pictures: one solid placeholder colour per name
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
			for (int px = 0; px < 160 * 120; px++)
				img.setRGB(px % 160, px / 160, c.getRGB());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			b = out.toByteArray();
		}
		if (b == null)
			reply(x, 404, "text/plain", "not found".getBytes());
		else
			reply(x, 200, name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", b);
	}

	/** Plain pages: the share page (index), zmxy authorisation, its back address (…/appZmxy), an applied invoice and the seed's pages by name. */
	void html(HttpExchange x, String name) throws IOException {
		Map<String, String> q = new LinkedHashMap<>();
		String raw = x.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
			if (pair.contains("="))
				q.put(decode(pair.substring(0, pair.indexOf('='))), decode(pair.substring(pair.indexOf('=') + 1)));
		String title, body;
		if (name.isEmpty() || name.equals("index.html")) {
			title = "站点众筹";
			StringBuilder sb = new StringBuilder();
			for (Map<String, String> p : table("crowd"))
				if (!p.get("status").matches("0|-1"))
					sb.append("<p id=\"crd").append(p.get("id")).append("\">").append(esc(p.get("site_name"))).append("：已筹 ")
							.append(p.get("money_complete")).append(" / ").append(p.get("money")).append(" 元，").append(p.get("had_persons")).append(" 人支持</p>");
			body = sb.toString();
		} else if (name.equals("zmxy")) {
			title = "芝麻信用授权";
			body = "<p>授权本应用查询您的芝麻信用分。</p><p><a href=\"/html/zmxy/ok?s=" + esc(enc(q.getOrDefault("s", ""))) + "&amp;back="
					+ esc(enc(q.getOrDefault("back", ""))) + "\">同意授权</a></p>";
		} else if (name.equals("zmxy/ok")) {
			Map<String, String> me = member(q.get("s"));
			if (me != null) {
				me.put("credit_score", cfg("config").get("zmxy_score"));
				log("zmxy authorised: member " + me.get("id"));
			}
			String back = q.getOrDefault("back", "");
			x.getResponseHeaders().add("Location", (back.isEmpty() ? "/html/xxxxx/appZmxy" : back) + "?authorized=" + (me != null));
			reply(x, 302, "text/plain", new byte[0]);
			return;
		} else if (name.matches("invoice/\\d+") && find("invoices", "id", name.substring(8)) != null) {
			Map<String, String> i = find("invoices", "id", name.substring(8));
			title = "电子发票（待开具）";
			body = "<p>抬头：" + esc(i.get("gmf_mc")) + "</p><p>税号：" + esc(i.get("gmf_nsrsbh")) + "</p><p>" + esc(i.get("xmmc")) + "：￥"
					+ i.get("money") + "，共" + i.get("num") + "笔</p><p>申请时间：" + i.get("created_at") + "</p>";
		} else if (name.endsWith("appZmxy")) {
			title = "授权完成";
			body = "<p>芝麻信用授权已完成，请返回应用。</p>";
		} else {
			Map<String, String> p = find("pages", "name", name);
			if (p == null) {
				reply(x, 404, "text/html; charset=utf-8", "<p>页面不存在</p>".getBytes(StandardCharsets.UTF_8));
				return;
			}
			title = p.get("title");
			body = "<p>" + esc(p.get("body")).replace("\n", "</p><p>") + "</p>";
		}
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
				+ "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
		reply(x, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String enc(String s) {
		return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	static void reply(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? "application/json; charset=utf-8" : type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		x.getResponseBody().write(b);
		x.close();
	}
}
