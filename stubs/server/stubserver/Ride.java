// Replacement for the app's backend (a stand-in for the real server): sign-in, members and identity,
// sites and cars, ride orders and car commands, paying, wallet, deposit, coupons and titles.
package stubserver;

import com.google.gson.Gson;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Ride extends Store {

	Map<String, String> newMember(String phone) {
		return fill(add("members", "phone", phone));
	}

	/** A member's fields not yet set take their starting values: no identity, no balance, deposit unpaid. */
	Map<String, String> fill(Map<String, String> m) {
		String phone = m.get("phone");
		row("display_name", "用户" + phone.substring(phone.length() - 4), "head_pic", "", "sex", "0", "real_name", "", "idcard", "", "is_real", "0",
				"is_status", "0", "is_driver", "0", "credit_score", "0", "money", "0", "point", "0", "base_money", "0", "base_money_pay",
				cfg("config").get("deposit"), "base_status", "0", "base_time", "0", "id_status", "", "card_img1", "", "card_img2", "",
				"driver_card1", "", "t2", "0", "t3", "0", "t4", "0", "introduce_id", "").forEach(m::putIfAbsent);
		return m;
	}

	/** The member's order with this status (1 riding, 2 unpaid), or null. */
	Map<String, String> current(Map<String, String> me, String status) {
		List<Map<String, String>> l = where("orders", "member_id", me.get("id"), "status", status);
		return l.isEmpty() ? null : l.get(0);
	}

	Map<String, String> siteOf(Map<String, String> car) {
		return find("sites", "id", car.get("site_id"));
	}

	long countCars(String siteId, boolean free) {
		return table("cars").stream().filter(c -> c.get("site_id").equals(siteId) && "1".equals(c.get("status")) == free).count();
	}

	/** Sites with their distance in metres from a point, nearest first. */
	List<Map<String, String>> sitesNear(double lat, double lng, boolean openOnly) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> s : table("sites"))
			if (!openOnly || "1".equals(s.get("status"))) {
				Map<String, String> c = new LinkedHashMap<>(s);
				c.put("distance", String.valueOf(Math.round(dist(lat, lng, toDouble(s.get("lat")), toDouble(s.get("lng"))))));
				c.put("use", String.valueOf(countCars(s.get("id"), true)));
				c.put("unuse", String.valueOf(countCars(s.get("id"), false)));
				l.add(c);
			}
		l.sort(Comparator.comparingDouble(c -> toDouble(c.get("distance"))));
		return l;
	}

	/** Time fee of a ride of t seconds, from the fee rules (free minutes replace the start price's minutes). */
	double timeFee(long t, long freeMin) {
		Map<String, String> f = cfg("fee");
		if (t <= toLong(f.get("cancel_time")))
			return 0;
		long basic = toLong(f.get("basic_time")), incl = freeMin > 0 ? freeMin : toLong(f.get("start_time")), r = t % 86400;
		double pre = toDouble(f.get("pre_price")), over = toDouble(f.get("pre_price_over")), max = toDouble(f.get("max_price"));
		double start = freeMin > 0 ? 0 : toDouble(f.get("start_price"));
		double day = start + Math.max(0, basic / 60 - incl) * pre + (1440 - basic / 60) * over;
		double rest = start + (r > basic ? (r - basic) / 60 * over : 0) + Math.max(0, (Math.min(r, basic) - incl * 60) / 60) * pre;
		if (max > 0) {
			day = Math.min(day, max);
			rest = Math.min(rest, max);
		}
		return t / 86400 * day + rest;
	}

	Map<String, String> orderRow(Map<String, String> o) {
		Map<String, String> c = new LinkedHashMap<>(o), car = find("cars", "id", o.get("car_id"));
		c.put("electricity", "1".equals(o.get("status")) ? car.get("electricity") : o.get("end_power"));
		c.put("total_mileage", car.get("total_mileage"));
		return c;
	}

	void finishRide(Map<String, String> o, Map<String, String> me, long now) {
		double paid = toDouble(o.get("total_money")) - toDouble(o.get("free_money"));
		put(o, "status", "3", "pay_money", "0", "real_money", moneyText(Math.max(0, paid)), "pay_time", String.valueOf(now), "free_money",
				o.get("free_money").isEmpty() ? "0" : o.get("free_money"));
		if ((long) paid > 0)
			points(me, (long) paid, "用车奖励");
	}

	String title(Map<String, String> me, String type) {
		if (!type.equals("1"))
			return me.getOrDefault("t" + type, "0");
		boolean clean = where("offences", "member_id", me.get("id"), "status", "0").isEmpty();
		return toLong(me.get("credit_score")) > 0 && clean && rides(me) >= toLong(cfg("config").get("old_driver_rides")) ? "1" : "0";
	}

	int rides(Map<String, String> me) {
		return where("orders", "member_id", me.get("id"), "status", "3").size();
	}

	Map<String, Object> payRequest(Req r, boolean wx) throws Exception {
		String info = r.param("order_info");
		for (int i = 0; i < 3 && !info.startsWith("{"); i++)
			info = URLDecoder.decode(info, "UTF-8");
		Map<?, ?> j;
		try {
			j = new Gson().fromJson(info, Map.class);
		} catch (RuntimeException e) {
			return fail("-1", "订单信息有误");
		}
		Map<String, String> t = j == null ? null : find("trades", "trade_no", String.valueOf(j.get("trade_no")));
		if (t == null || !t.get("member_id").equals(r.me.get("id")))
			return fail("-1", "订单不存在");
		if (!t.get("status").equals("0"))
			return fail("-1", t.get("status").equals("1") ? "订单已支付" : "订单已关闭");
		String no = t.get("trade_no"), fee = t.get("fee"), desc = String.valueOf(j.get("order_desc"));
		log("pay request " + no + " via " + (wx ? "wxpay" : "alipay") + ": " + fee + " (unpaid until notify)");
		if (!wx)
			return ok("result", "app_id=stand_in&out_trade_no=" + no + "&total_amount=" + fee + "&subject=" + URLEncoder.encode(desc, "UTF-8"));
		String nonce = hex(8), ts = String.valueOf(r.now);
		// Here prepayid is just the trade number and sign is only the hex of a Java hashCode. In
		// real WeChat Pay, prepayid is issued by WeChat Pay and sign is computed from these
		// parameters with the merchant key.
		return ok("appid", "wx_stand_in", "partnerid", "stand_in", "prepayid", no, "package", "Sign=WXPay", "noncestr", nonce,
				"timestamp", ts, "sign", Integer.toHexString((no + nonce + ts).hashCode()));
	}

	/** Applies a paid trade of the other kinds (group buy, crowdfunding, rental). */
	abstract void paid(Map<String, String> t, Map<String, String> me, long now);

	/** What the payment provider's notify does: marks the trade paid and applies it. */
	Map<String, Object> notify(String no, long now) {
		Map<String, String> t = find("trades", "trade_no", no);
		if (t == null)
			return fail("-1", "trade not found");
		if (t.get("status").equals("1"))
			return ok("msg", "already paid", "kind", t.get("kind"));
		if (!t.get("status").equals("0"))
			return fail("-1", "trade closed");
		put(t, "status", "1", "pay_time", date(now));
		Map<String, String> me = find("members", "id", t.get("member_id"));
		double fee = toDouble(t.get("fee"));
		switch (t.get("kind")) {
		case "recharge":
			money(me, fee + toDouble(t.get("bonus")), "余额充值");
			break;
		case "base":
			put(me, "base_money", moneyText(toDouble(me.get("base_money")) + fee), "base_money_pay", "0", "base_status", "1", "base_time", "0");
			break;
		case "ride":
			Map<String, String> o = find("orders", "id", t.get("ref"));
			if ("2".equals(o.get("status")))
				finishRide(o, me, now);
			break;
		case "withdraw":
			put(find("withdraws", "id", t.get("ref")), "status", "2", "updated_at", date(now), "err_code_des", date(now));
			break;
		default:
			paid(t, me, now);
		}
		log("trade " + no + " paid: " + t.get("kind") + " " + t.get("fee"));
		return ok("msg", "paid", "kind", t.get("kind"));
	}

	void rideRoutes() {
		// ---- sign-in and member
		on("member/get", 'f', r -> {
			if (r.me == null)
				return anon('F', r.token);
			Map<String, Object> m = ok();
			m.putAll(r.me);
			m.putAll(ok("now_time", String.valueOf(r.now), "force_login", "0"));
			return m;
		});
		on("member/info", 'L', r -> ok("result", List.of(r.me)));
		on("vcode", 'f', r -> ok("session_id", session(r.param("laravel_session")), "msg", "请输入短信验证码"));
		on("code", 'f', r -> {
			if (!r.param("phone").matches("1\\d{10}"))
				return fail("-1", "手机号格式不正确");
			sms(r.param("phone"));
			return ok("session_id", session(r.param("laravel_session")), "msg", "验证码已发送");
		});
		on("phone-login", 'f', r -> {
			String phone = r.param("phone");
			if (!codeOk(phone, r.param("vcode")))
				return fail("-1", "验证码错误");
			Map<String, String> m = find("members", "phone", phone);
			if (m == null)
				m = newMember(phone);
			String tok = session(r.param("laravel_session"));
			sessions.put(tok, m.get("id"));
			return ok("session_id", tok, "id", m.get("id"), "phone", phone, "msg", "登录成功");
		});
		on("member/auth-mobile", 'f', r -> {
			Map<String, String> m = find("members", "id", r.param("id"));
			if (m == null || !m.get("phone").equals(r.param("phone")))
				return fail("-1", "账号信息不符");
			String tok = session(r.param("laravel_session"));
			sessions.put(tok, m.get("id"));
			return ok("session_id", tok);
		});
		on("member/change-code", 'L', r -> {
			if (!r.param("phone").matches("1\\d{10}"))
				return fail("-1", "手机号格式不正确");
			if (find("members", "phone", r.param("phone")) != null)
				return fail("-1", "该手机号已注册");
			sms(r.param("phone"));
			return ok("error", "验证码已发送");
		});
		on("member/change-phone", 'L', r -> {
			String phone = r.param("phone");
			if (!codeOk(phone, r.param("vcode")))
				return fail("-1", "验证码错误");
			if (find("members", "phone", phone) != null)
				return fail("-1", "该手机号已注册");
			if (r.me.get("idcard").isEmpty() || !r.me.get("idcard").equalsIgnoreCase(r.param("idcard"))) {
				add("change_log", "member_id", r.me.get("id"), "phone", phone, "idcard", r.param("idcard"), "status", "1");
				return fail("-2", "身份信息不符，已转人工审核");
			}
			r.me.put("phone", phone);
			return ok("error", "手机号已更换");
		});
		on("member-change-phone-log/get", 'L', r -> ok("result", where("change_log", "member_id", r.me.get("id"))));
		on("member/identity", 'L', r -> {
			String name = r.param("name").trim(), idc = r.param("idcard").trim().toUpperCase();
			if (name.isEmpty() || !idOk(idc))
				return fail("-1", "身份信息校验失败");
			Map<String, String> o = find("members", "idcard", idc);
			if (o != null && o != r.me)
				return fail("-1", "该身份证已被认证");
			put(r.me, "real_name", name, "idcard", idc, "is_status", "1", "is_real", "1", "id_status", "1");
			return ok("msg", "身份认证通过");
		});
		on("member/check-phone", 'L', r -> ok("msg", "手机号校验通过"));
		on("member/check-driver", 'L', r -> {
			if (!"1".equals(r.me.get("is_status")) || !r.me.get("idcard").equalsIgnoreCase(r.param("document_no")))
				return fail("-1", "驾驶证信息不符");
			r.me.put("is_driver", "1");
			return ok("msg", "驾驶证校验通过");
		});
		on("indentity/get", 'L', r -> {
			Map<String, String> m = r.me;
			boolean none = m.get("id_status").isEmpty() && m.get("card_img1").isEmpty() && m.get("driver_card1").isEmpty();
			return ok("result", none ? List.of() : List.of(row("status", m.get("id_status"), "card_img1", m.get("card_img1"),
					"card_img2", m.get("card_img2"), "driver_card1", m.get("driver_card1"))));
		});
		on("indentity/add", 'F', r -> {
			if (!r.param("driver_card1").isEmpty())
				r.me.put("driver_card1", r.param("driver_card1"));
			else if (r.param("card_img1").isEmpty() || r.param("card_img2").isEmpty())
				return fail("-1", "请上传证件照片");
			else if (!"1".equals(r.me.get("is_status")))
				put(r.me, "card_img1", r.param("card_img1"), "card_img2", r.param("card_img2"), "real_name", r.param("real_name"), "idcard",
						r.param("idcard"), "id_status", "0");
			return ok("msg", "已提交审核");
		});
		on("member/get-zmxy", 'F', r -> ok("url", base + "/html/zmxy?s=" + r.token + "&back="
				+ URLEncoder.encode(r.param("zmxy_back_url"), StandardCharsets.UTF_8)));
		on("member/clear-qualifications-code", 'F', r -> {
			sms(r.me.get("phone"));
			return ok("msg", "验证码已发送");
		});
		on("member/clear-qualifications", 'S', r -> {
			if (!codeOk(r.me.get("phone"), r.param("vcode")))
				return fail("-1", "验证码错误");
			if (toDouble(r.me.get("base_money")) > 0)
				return fail("-1", "请先退还押金");
			put(r.me, "is_status", "0", "is_real", "0", "is_driver", "0", "id_status", "", "card_img1", "", "card_img2", "",
					"driver_card1", "", "real_name", "", "idcard", "");
			return ok("result", "1");
		});
		on("member/code-money", 'F', r -> { // a prepaid card: its value goes to the balance once
			Map<String, String> c = find("cards", "code", r.param("code").trim().toUpperCase());
			if (c == null || !"0".equals(c.get("status")))
				return fail("-1", c == null ? "兑换码无效" : "该充值卡已使用");
			put(c, "status", "1", "member_id", r.me.get("id"), "used_at", date(r.now));
			money(r.me, toDouble(c.get("money")), "充值卡充值");
			return ok("msg", "充值成功");
		});

		// ---- sites and cars
		on("site/get", 'l', r -> {
			List<Map<String, String>> l = sitesNear(toDouble(r.param("lat")), toDouble(r.param("lng")), false);
			if (!r.param("county_no").isEmpty())
				l.removeIf(s -> !s.get("county_no").equals(r.param("county_no")));
			return ok("result", page(l, "1", r.param("size").isEmpty() ? 1000 : (int) toLong(r.param("size"))));
		});
		on("site/get-sum", 'l', r -> {
			String key = r.param("grade").equals("0") ? "province" : r.param("grade").equals("1") ? "city" : "district";
			Map<String, Map<String, String>> g = new LinkedHashMap<>();
			for (Map<String, String> s : table("sites")) {
				if (key.equals("district") && !r.param("city_no").isEmpty() && !r.param("city_no").equals(s.get("city_no")))
					continue;
				Map<String, String> a = g.computeIfAbsent(s.get(key), k -> row("name", k, "city_no", s.get("city_no"), "county_no",
						s.get("county_no"), "lat", "0", "lng", "0", "total", "0", "car_num", "0"));
				long n = toLong(a.get("total"));
				put(a, "lat", String.valueOf((toDouble(a.get("lat")) * n + toDouble(s.get("lat"))) / (n + 1)), "lng",
						String.valueOf((toDouble(a.get("lng")) * n + toDouble(s.get("lng"))) / (n + 1)), "total", String.valueOf(n + 1),
						"car_num", String.valueOf(toLong(a.get("car_num")) + countCars(s.get("id"), true)));
			}
			return ok("result", new ArrayList<>(g.values()));
		});
		on("car/get", 'l', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> c : table("cars"))
				if (r.param("site_id").isEmpty() ? c.get("id").equals(r.param("id"))
						: c.get("site_id").equals(r.param("site_id")) && (r.param("status").isEmpty() || r.param("status").equals(c.get("status"))))
					l.add(c);
			return ok("result", l, "fee", cfg("fee"), "start_price_time", cfg("fee").get("start_price_time"), "total", String.valueOf(l.size()));
		});
		on("car/report", 'f', r -> {
			Map<String, String> c = find("cars", "id", r.param("id"));
			if (c == null)
				return fail("-1", "车辆不存在");
			for (String k : new String[] { "lat", "lng", "electricity" })
				if (!r.param(k).isEmpty())
					c.put(k, k.equals("electricity") ? moneyText(toDouble(r.param(k))) : String.valueOf(toDouble(r.param(k))));
			return ok();
		});
		on("car/special-car-num", 's', r -> ok("result",
				String.valueOf(table("cars").stream().filter(c -> "1".equals(c.get("special_price")) && "1".equals(c.get("status"))).count())));
		on("car-charging/get", 'l', r -> ok("customer_result", cfg("customer"), "result", List.of(cfg("fee")), "start_price_time",
				cfg("fee").get("start_price_time")));
		on("brand", 's', r -> {
			List<Map<String, String>> l = sitesNear(toDouble(r.param("lat")), toDouble(r.param("lng")), false);
			Map<String, String> b = l.isEmpty() ? null : find("brands", "city", l.get(0).get("city"));
			return ok("result", b == null ? "1" : b.get("brand"));
		});
		on("car/near-site", 'L', r -> {
			Map<String, String> o = current(r.me, "1");
			if (o == null)
				return fail("-1", "没有进行中的订单");
			Map<String, String> car = find("cars", "id", o.get("car_id"));
			return ok("result", sitesNear(toDouble(car.get("lat")), toDouble(car.get("lng")), true));
		});
		on("site/special-car-site", 'L', r -> {
			List<Map<String, String>> l = sitesNear(toDouble(r.param("lat")), toDouble(r.param("lng")), true);
			for (Map<String, String> s : l)
				s.put("car_num", String.valueOf(table("cars").stream().filter(c -> c.get("site_id").equals(s.get("id"))
						&& "1".equals(c.get("status")) && "1".equals(c.get("special_price"))).count()));
			l.removeIf(s -> s.get("car_num").equals("0"));
			return ok("result", l);
		});

		// ---- ride orders
		on("orders/add", 'L', r -> {
			Map<String, String> me = r.me, car = find("cars", "id", r.param("car_id"));
			if (!"1".equals(me.get("is_status")))
				return fail("-2", "请先完成实名认证");
			if (toDouble(me.get("base_money_pay")) > 0 || !"1".equals(me.get("base_status")))
				return fail("-4", "请先缴纳押金");
			if (current(me, "2") != null)
				return fail("-10", "您有未支付的订单");
			if (current(me, "1") != null)
				return fail("-5", "您有进行中的订单");
			if (car == null)
				return fail("-1", "车辆不存在");
			if (!"1".equals(car.get("status")))
				return fail("-1", "车辆暂不可用");
			if (toDouble(car.get("electricity")) < toDouble(cfg("fee").get("electricity_min")))
				return fail("-1", "车辆电量不足");
			Map<String, String> site = siteOf(car);
			add("orders", "order_sn", "R" + r.now + hex(2), "member_id", me.get("id"), "car_id", car.get("id"), "status", "1", "start_time",
					String.valueOf(r.now), "end_time", "0", "total_time", "0", "title", car.get("title"), "car_no", car.get("car_no"), "head_pic",
					car.get("head_pic"), "start_site", site.get("title"), "start_site_id", site.get("id"), "end_site", "", "end_site_id", "",
					"start_power", car.get("electricity"), "end_power", car.get("electricity"), "free_hour",
					"1".equals(car.get("special_price")) ? String.valueOf(toLong(car.get("free_hour")) * 60) : "0", "park_fee", "0", "money_time", "0",
					"money_electricity", "0", "pay_money", "0", "total_money", "0", "real_money", "0", "account_money", "0", "coupon_id", "0",
					"free_money", "", "lat", r.param("lat"), "lng", r.param("lng"));
			car.put("status", "2");
			log("ride started: member " + me.get("id") + ", car " + car.get("id"));
			return ok("msg", "用车成功");
		});
		on("orders/get", 'L', r -> {
			List<String> st = r.all("status[]");
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> o : where("orders", "member_id", r.me.get("id")))
				if ((st.isEmpty() || st.contains(o.get("status"))) && (r.param("id").isEmpty() || r.param("id").equals(o.get("id"))))
					l.add(orderRow(o));
			return ok("result", l, "fee", cfg("fee"), "member", row("money", r.me.get("money")), "now_time", String.valueOf(r.now),
					"start_price_time", cfg("fee").get("start_price_time"));
		});
		String[][] commands = { { "car/open-line-door", "open", "已开门" }, { "car/close-line-door", "close", "已关门" }, { "car/find", "horn", "已鸣笛" } };
		for (String[] c : commands)
			on(c[0], 'L', r -> {
				Map<String, String> o = current(r.me, "1");
				if (o == null)
					return fail("-1", "没有进行中的订单");
				Map<String, String> car = find("cars", "id", o.get("car_id"));
				if (!c[1].equals("horn"))
					car.put("door", c[1].equals("open") ? "open" : "closed");
				car.put("last_command", c[1]);
				add("commands", "car_id", car.get("id"), "order_id", o.get("id"), "command", c[1]);
				log("car " + car.get("id") + " command: " + c[1]);
				return ok("message", c[2]);
			});
		on("orders/back", 'F', r -> {
			Map<String, String> o = current(r.me, "1"), site = find("sites", "id", r.param("site_id"));
			if (o == null)
				return fail("-1", "没有进行中的订单");
			if (site == null || !"1".equals(site.get("status")))
				return fail("-1", "请选择还车站点");
			Map<String, String> car = find("cars", "id", o.get("car_id")), f = cfg("fee");
			if (dist(car, site) > 150)
				return fail("-1", "请在站点150米范围内还车");
			long t = r.now - toLong(o.get("start_time"));
			double used = Math.max(0, toDouble(o.get("start_power")) - toDouble(car.get("electricity")));
			double mt = timeFee(t, toLong(o.get("free_hour"))), ef = used * toDouble(f.get("pre_price_electric")) * toDouble(f.get("total_electricity")) / 100;
			String total = moneyText(toDouble(moneyText(mt)) + toDouble(moneyText(ef)) + toDouble(site.get("park_fee")));
			put(o, "status", "2", "end_time", String.valueOf(r.now), "total_time", String.valueOf(t), "end_site", site.get("title"), "end_site_id",
					site.get("id"), "end_power", car.get("electricity"), "park_fee", moneyText(toDouble(site.get("park_fee"))), "money_time", moneyText(mt),
					"money_electricity", moneyText(ef), "pay_money", total, "total_money", total);
			put(car, "status", "1", "site_id", site.get("id"));
			log("ride returned: order " + o.get("id") + " at site " + site.get("id") + ", due " + total);
			return ok("msg", "还车成功");
		});
		on("orders/cancel", 'F', r -> {
			Map<String, String> o = current(r.me, "1");
			if (o == null)
				return fail("-1", "没有进行中的订单");
			if (r.now - toLong(o.get("start_time")) > toLong(cfg("fee").get("cancel_time")))
				return fail("-1", "已开始计费，请还车");
			put(o, "status", "-1", "end_time", String.valueOf(r.now));
			find("cars", "id", o.get("car_id")).put("status", "1");
			return ok("msg", "已取消订单");
		});

		// ---- paying
		on("orders/pay", 'F', r -> {
			Map<String, String> o = current(r.me, "2"), me = r.me;
			if (o == null)
				return fail("-1", "没有待支付的订单");
			String cid = r.param("coupon_id");
			if (!cid.isEmpty() && !cid.equals("0") && "0".equals(o.get("coupon_id"))) {
				Map<String, String> c = find("coupons", "id", cid);
				if (c == null || !me.get("id").equals(c.get("member_id")) || !usable(c, r.now))
					return fail("-1", "优惠券不可用");
				c.put("status", "0");
				put(o, "coupon_id", cid, "free_money", c.get("money"));
			}
			double due = toDouble(o.get("total_money")) - toDouble(o.get("free_money")) - toDouble(o.get("account_money"));
			double part = Math.min(Math.min(toDouble(r.param("pay_money")), toDouble(me.get("money"))), due);
			if (r.param("pay_type").equals("1") && part > 0) {
				money(me, -part, "用车支付");
				o.put("account_money", moneyText(toDouble(o.get("account_money")) + part));
				due -= part;
			}
			o.put("pay_money", moneyText(Math.max(0, due)));
			if (due < 0.005) {
				finishRide(o, me, r.now);
				return ok("id", o.get("id"), "order_sn", "", "total_money", "0");
			}
			Map<String, String> t = trade("ride", o.get("id"), me, due);
			return ok("id", o.get("id"), "order_sn", t.get("trade_no"), "total_money", t.get("fee"));
		});
		on("wxpay/index", 'F', r -> payRequest(r, true));
		on("alipay/index", 'F', r -> payRequest(r, false));
		on("wxpay/cancel_pay", 'L', r -> ok());
		on("pay/notify", 'f', r -> notify(r.param("trade_no"), r.now));

		// ---- wallet and deposit
		on("money-order/money-config", 'o', r -> {
			Map<String, String> m = new LinkedHashMap<>();
			for (Map<String, String> x : table("recharge"))
				m.put(x.get("money"), x.get("give"));
			return ok("result", m, "now_time", String.valueOf(r.now));
		});
		on("money-order/order", 'F', r -> {
			for (Map<String, String> x : table("recharge"))
				if (toDouble(x.get("money")) == toDouble(r.param("money"))) {
					Map<String, String> t = trade("recharge", "", r.me, toDouble(x.get("money")), "bonus", x.get("give"));
					return ok("trade_no", t.get("trade_no"), "total_fee", t.get("fee"));
				}
			return fail("-1", "充值金额无效");
		});
		on("money-log/get", 'L', r -> ok("result", r.param("type").isEmpty() ? where("money_log", "member_id", r.me.get("id"))
				: where("money_log", "member_id", r.me.get("id"), "type", r.param("type"))));
		on("base-order/order", 'F', r -> {
			double due = toDouble(r.me.get("base_money_pay"));
			if (due <= 0)
				return fail("-1", "押金已缴纳");
			Map<String, String> t = trade("base", "", r.me, due);
			return ok("trade_no", t.get("trade_no"), "total_fee", t.get("fee"));
		});
		on("base-withdraw/apply", 'F', r -> {
			Map<String, String> me = r.me;
			List<Map<String, String>> l = where("withdraws", "member_id", me.get("id"));
			Map<String, String> w = l.isEmpty() ? null : l.get(0);
			if ((w == null || !w.get("status").equals("1")) && toDouble(me.get("base_money")) > 0) {
				if (current(me, "1") != null || current(me, "2") != null)
					return ok("status", "-1", "error", "您有未完成的订单", "err_code_des", "您有未完成的订单", "created_at", date(r.now), "updated_at", date(r.now));
				w = add("withdraws", "member_id", me.get("id"), "money", me.get("base_money"), "status", "1", "refund_channel", "原路退回",
						"err_code_des", "", "updated_at", date(r.now));
				w.put("trade_no", trade("withdraw", w.get("id"), me, toDouble(me.get("base_money"))).get("trade_no"));
				put(me, "base_money", "0", "base_money_pay", cfg("config").get("deposit"), "base_status", "0");
				log("deposit refund requested: trade " + w.get("trade_no"));
			}
			Map<String, Object> m = new LinkedHashMap<>();
			if (w != null)
				m.putAll(w);
			return m;
		});
		on("base-withdraw/get", 'L', r -> ok("result", where("withdraws", "member_id", r.me.get("id"))));
		on("offences-recode/get", 'L', r -> ok("result", r.param("id").isEmpty() ? where("offences", "member_id", r.me.get("id"))
				: where("offences", "member_id", r.me.get("id"), "id", r.param("id"))));

		// ---- coupons, invites, titles
		on("member-coupon/get", 'L', r -> {
			List<Map<String, String>> l = where("coupons", "member_id", r.me.get("id"));
			l.removeIf(c -> usable(c, r.now) == r.param("is_valid").isEmpty());
			return ok("result", l);
		});
		on("coupon/get-coupon", 'F', r -> {
			Map<String, String> w = find("coupon_words", "word", r.param("word"));
			if (w == null)
				return fail("-1", "口令无效");
			if (!where("coupons", "member_id", r.me.get("id"), "word", w.get("word")).isEmpty())
				return fail("-1", "已领取过");
			coupon(r.me, w.get("title"), w.get("money"), w.get("days"), r.now).put("word", w.get("word"));
			return ok("msg", "领取成功");
		});
		on("member-register-log/get", 'L', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> m : where("members", "introduce_id", r.me.get("id")))
				l.add(row("phone", m.get("phone"), "use_car", rides(m) > 0 ? "1" : "0", "money", "0"));
			return ok("result", l);
		});
		on("member-title/get", 'L', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			String[] names = { "老司机", "学生", "女神", "BBT", "代驾帮" };
			for (int i = 1; i <= 5; i++)
				l.add(row("type", String.valueOf(i), "title", names[i - 1], "status", title(r.me, String.valueOf(i))));
			return ok("result", l);
		});
		on("member-title-detail/get", 'L', r -> {
			Map<String, String> me = r.me, x = row("type", r.param("type"), "status", title(me, r.param("type")), "sex", me.get("sex"));
			if (r.param("type").equals("1"))
				put(x, "num", String.valueOf(rides(me)), "credit_score", me.get("credit_score") + "分", "offences_status",
						where("offences", "member_id", me.get("id"), "status", "0").isEmpty() ? "0" : "1", "member_status",
						"2".equals(me.get("base_status")) ? "2" : "1");
			return ok("result", List.of(x));
		});
		on("member-title-detail/add", 'L', r -> {
			String type = r.param("type");
			if (!type.matches("[2345]") || r.param("pic").isEmpty())
				return fail("-1", "请上传证明材料");
			if (type.equals("3") && "1".equals(r.me.get("sex")))
				return fail("-1", "不符合申请条件");
			r.me.put("t" + type, "2");
			if (type.equals("3")) {
				Map<String, String> e = find("goddess", "member_id", r.me.get("id"));
				if (e == null)
					add("goddess", "member_id", r.me.get("id"), "pic", r.param("pic"), "sign", "", "zan_num", "0", "is_show", "1");
				else
					e.put("pic", r.param("pic"));
			}
			return ok("msg", "审核中");
		});
		on("member-point/get", 'L', r -> ok("result", page(where("point_log", "member_id", r.me.get("id")), r.param("page"), 20)));
	}

	boolean usable(Map<String, String> c, long now) {
		return "1".equals(c.get("status")) && (toLong(c.get("expire")) == 0 || toLong(c.get("expire")) > now);
	}

	Map<String, String> coupon(Map<String, String> me, String title, String money, String days, long now) {
		long exp = toLong(days) > 0 ? now + toLong(days) * 86400 : 0;
		return add("coupons", "member_id", me.get("id"), "title", title, "money", money, "status", "1", "expire", String.valueOf(exp),
				"start_time", date(now), "end_time", exp == 0 ? "2099-12-31 23:59:59" : date(exp));
	}
}
