// Replacement for the app's backend (a stand-in for the real server): goddess ranking, group buy, site
// crowdfunding, points shop, invoices, short rental, complaints, app version and ads.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Extras extends Ride {

	@Override
	void paid(Map<String, String> t, Map<String, String> me, long now) {
		switch (t.get("kind")) {
		case "group":
			find("group_buy", "id", t.get("ref")).put("status", "1");
			break;
		case "crowd":
			Map<String, String> o = find("crowd_orders", "id", t.get("ref")), p = find("crowd", "id", o.get("project_id"));
			o.put("status", "1");
			put(p, "money_complete", String.valueOf(toLong(p.get("money_complete")) + toLong(o.get("money"))), "had_persons",
					String.valueOf(toLong(p.get("had_persons")) + 1), "p" + o.get("money"), String.valueOf(toLong(p.get("p" + o.get("money"))) + 1));
			if (toLong(p.get("money_complete")) >= toLong(p.get("money")) && "1".equals(p.get("status")))
				p.put("status", "2");
			break;
		case "crowd_back":
			find("crowd_orders", "id", t.get("ref")).put("status", "3");
			break;
		case "rent":
			find("rent_orders", "id", t.get("ref")).put("status", "1");
		}
	}

	// ---- goddess ranking
	Map<String, String> person(String id) {
		Map<String, String> m = find("members", "id", id);
		return m == null ? row("display_name", "", "head_pic", "") : m;
	}

	/** Approved, shown entries, most liked first. */
	List<Map<String, String>> ranking() {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> e : table("goddess"))
			if ("1".equals(e.get("is_show")) && "1".equals(person(e.get("member_id")).get("t3")))
				l.add(e);
		l.sort(Comparator.comparingLong((Map<String, String> e) -> -toLong(e.get("zan_num"))).thenComparingLong(e -> toLong(e.get("id"))));
		return l;
	}

	Map<String, String> entry(Map<String, String> e) {
		Map<String, String> c = new LinkedHashMap<>(e), m = person(e.get("member_id"));
		String msgs = String.valueOf(where("goddess_msgs", "goddess_id", e.get("id")).size());
		return put(c, "display_name", m.get("display_name"), "head_pic", m.get("head_pic"), "index", String.valueOf(ranking().indexOf(e) + 1),
				"msg_num", msgs);
	}

	List<Map<String, String>> entries(List<Map<String, String>> l) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> e : l)
			out.add(entry(e));
		return out;
	}

	// ---- crowdfunding
	Map<String, String> project(String id) {
		Map<String, String> p = find("crowd", "id", id);
		if (p != null && "1".equals(p.get("status")) && System.currentTimeMillis() / 1000 > toLong(p.get("end_time")))
			p.put("status", toLong(p.get("money_complete")) >= toLong(p.get("money")) ? "2" : "3");
		return p;
	}

	Map<String, Object> projectRow(Map<String, String> p, Map<String, String> me) {
		Map<String, Object> c = new LinkedHashMap<>(project(p.get("id")));
		Map<String, String> s = person(p.get("sponsor_member_id"));
		c.put("display_name", s.get("display_name"));
		c.put("head_pic", s.get("head_pic"));
		c.put("remain_days", String.valueOf(Math.max(0, (toLong(p.get("end_time")) - System.currentTimeMillis() / 1000 + 86399) / 86400)));
		List<Map<String, String>> mine = me == null ? List.of() : where("crowd_orders", "project_id", p.get("id"), "member_id", me.get("id"));
		List<Map<String, String>> order = new ArrayList<>();
		boolean back = false;
		for (Map<String, String> o : mine)
			if (!"0".equals(o.get("status"))) {
				order.add(row("money", o.get("money"), "status", o.get("status")));
				back |= "1".equals(o.get("status")) && p.get("status").matches("3|4");
			}
		c.put("order", order);
		c.put("back_money", back ? "1" : "0");
		return c;
	}

	List<Map<String, Object>> projects(Iterable<Map<String, String>> l, Map<String, String> me) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, String> p : l)
			out.add(projectRow(p, me));
		return out;
	}

	/** Projects open to everyone (not in review nor rejected), in the asked area, hottest or newest first. */
	List<Map<String, String>> visible(Req r, boolean hot) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> p : table("crowd")) {
			project(p.get("id"));
			if (!p.get("status").matches("0|-1") && area(r.param("provice"), p.get("province")) && area(r.param("city"), p.get("city"))
					&& area(r.param("county"), p.get("county")) && p.get("site_name").contains(r.param("title")))
				l.add(0, p);
		}
		if (hot)
			l.sort(Comparator.comparingLong(p -> -toLong(p.get("had_persons"))));
		return l;
	}

	static boolean area(String asked, String has) {
		return asked.isEmpty() || asked.equals("null") || asked.equals(has);
	}

	List<Map<String, Object>> messages(List<Map<String, String>> l) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, String> m : l) {
			Map<String, Object> c = new LinkedHashMap<>(m);
			Map<String, String> a = person(m.get("member_id"));
			c.put("display_name", a.get("display_name"));
			c.put("head_pic", a.get("head_pic"));
			c.put("site_name", find("crowd", "id", m.get("project_id")).get("site_name"));
			List<Map<String, String>> reply = new ArrayList<>();
			for (Map<String, String> x : where("crowd_msgs", "reply_to", m.get("id")))
				reply.add(0, row("content", x.get("content"), "created_at", x.get("created_at")));
			c.put("reply", reply);
			out.add(c);
		}
		return out;
	}

	// ---- invoices: recharges (type 1) and finished rides (type 2) of the member
	List<Map<String, String>> records(Map<String, String> me, String type, String invoice) {
		List<Map<String, String>> l = new ArrayList<>();
		if (type.equals("1")) {
			for (Map<String, String> t : where("trades", "member_id", me.get("id"), "kind", "recharge", "status", "1"))
				if (invoice.equals(t.getOrDefault("invoice_id", "")))
					l.add(row("id", t.get("id"), "money", t.get("fee"), "created_at", t.get("pay_time")));
		} else
			for (Map<String, String> o : where("orders", "member_id", me.get("id"), "status", "3"))
				if (invoice.equals(o.getOrDefault("invoice_id", "")))
					l.add(row("id", o.get("id"), "money", o.get("real_money"), "created_at", o.get("created_at"), "car_title", o.get("title"),
							"start_site_title", o.get("start_site"), "end_site_title", o.get("end_site"), "car_no", o.get("car_no")));
		return l;
	}

	void extraRoutes() {
		// ---- goddess ranking
		on("goddess-ranking/ranking-list", 'l', r -> {
			String type = r.param("type");
			if (type.equals("3")) {
				if (r.me == null && r.param("member_id").isEmpty())
					return anon('O', r.token);
				Map<String, String> e = find("goddess", "member_id", r.param("member_id").isEmpty() ? r.me.get("id") : r.param("member_id"));
				if (e == null)
					return ok("status", "-1", "error", "还没有女神主页", "result", row(), "zan", List.of(), "is_show", "0");
				Map<String, String> x = entry(e);
				String day = date(r.now).substring(0, 10), me = r.me == null ? "" : r.me.get("id");
				long myMsgs = where("goddess_msgs", "member_id", me).stream().filter(m -> m.get("created_at").startsWith(day)).count();
				List<Map<String, String>> zan = new ArrayList<>();
				for (Map<String, String> m : where("goddess_msgs", "goddess_id", e.get("id"))) {
					Map<String, String> a = person(m.get("member_id"));
					zan.add(row("display_name", a.get("display_name"), "head_pic", a.get("head_pic"), "content", m.get("content"), "created_at",
							m.get("created_at")));
				}
				return ok("result", x, "zan", zan, "zan_num", x.get("zan_num"), "msg_num", x.get("msg_num"), "is_show", e.get("is_show"),
						"my_zan_num", where("goddess_zans", "goddess_id", e.get("id"), "member_id", me, "day", day).isEmpty() ? "0" : "1",
						"my_msg_num", String.valueOf(myMsgs));
			}
			if (type.isEmpty()) {
				Map<String, String> e = find("goddess", "id", r.param("id"));
				return ok("result", e != null && ranking().contains(e) ? List.of(entry(e)) : List.of());
			}
			List<Map<String, String>> l = entries(page(ranking(), r.param("page"), Math.max(1, (int) toLong(r.param("size")))));
			if (type.equals("2") && l.isEmpty())
				return ok("status", "-1", "error", "暂无排行", "result", l);
			return ok("result", l, "myGoddessRanking", r.me != null && find("goddess", "member_id", r.me.get("id")) != null ? "1" : "0");
		});
		on("goddess-zan/zan", 'S', r -> {
			Map<String, String> e = find("goddess", "id", r.param("id"));
			String day = date(r.now).substring(0, 10), me = r.me.get("id");
			if (e == null)
				return fail("-1", "女神不存在");
			if (r.param("type").equals("1")) {
				if (!where("goddess_zans", "goddess_id", e.get("id"), "member_id", me, "day", day).isEmpty())
					return fail("-1", "今天已经点过赞了");
				add("goddess_zans", "goddess_id", e.get("id"), "member_id", me, "day", day);
				e.put("zan_num", String.valueOf(toLong(e.get("zan_num")) + 1));
				return ok("result", e.get("zan_num"));
			}
			if (r.param("content").trim().isEmpty())
				return fail("-1", "请输入留言内容");
			if (where("goddess_msgs", "member_id", me).stream().filter(m -> m.get("created_at").startsWith(day)).count() >= 5)
				return fail("-1", "今天的留言次数已用完");
			add("goddess_msgs", "goddess_id", e.get("id"), "member_id", me, "content", r.param("content"));
			return ok("result", "1");
		});
		on("goddess-ranking/up-sign", 'S', r -> {
			Map<String, String> e = find("goddess", "member_id", r.me.get("id"));
			if (e == null)
				return fail("-1", "还没有女神主页");
			e.put("sign", r.param("sign"));
			return ok("result", "1");
		});
		on("goddess-ranking/hide", 'S', r -> {
			Map<String, String> e = find("goddess", "member_id", r.me.get("id"));
			if (e == null || !r.param("is_show").matches("[01]"))
				return fail("-1", "还没有女神主页");
			e.put("is_show", r.param("is_show"));
			return ok("result", "1");
		});

		// ---- group buy
		on("member-group-buy/get", 'L', r -> ok("result", where("group_buy", "member_id", r.me.get("id"))));
		on("member-group-buy/get-user", 'l', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> g : table("group_buy"))
				if (!"0".equals(g.get("status")))
					l.add(row("phone", g.get("phone")));
			return ok("result", l);
		});
		on("member-group-buy/order", 'F', r -> {
			List<Map<String, String>> l = where("group_buy", "member_id", r.me.get("id"));
			Map<String, String> g = l.isEmpty() ? null : l.get(0);
			if (g != null && !"0".equals(g.get("status")))
				return fail("-1", "您已参加团购");
			if (r.param("real_name").trim().isEmpty() || !idOk(r.param("idcard").trim()))
				return fail("-1", "请填写正确的姓名和身份证号");
			String money = cfg("config").get("group_money");
			if (g == null)
				g = add("group_buy", "member_id", r.me.get("id"), "status", "0", "money", money);
			put(g, "phone", r.param("phone").isEmpty() ? r.me.get("phone") : r.param("phone"), "real_name", r.param("real_name").trim(), "idcard",
					r.param("idcard").trim().toUpperCase());
			g.put("order_sn", trade("group", g.get("id"), r.me, toDouble(money)).get("trade_no"));
			return ok("trade_no", g.get("order_sn"), "total_fee", money);
		});

		// ---- crowdfunding
		on("ad/get", 'l', r -> ok("result", seedOrder(where("ads", "type", r.param("type")))));
		on("site-crowdfunding/get", 'l', r -> ok("result", projects(page(visible(r, r.param("type").equals("1")), r.param("page"), 10), r.me)));
		on("site-crowdfunding/search", 'l', r -> ok("result", projects(visible(r, false), r.me)));
		on("site-crowdfunding/detail", 'l', r -> {
			Map<String, String> p = project(r.param("id"));
			if (p == null)
				return ok("status", "-1", "error", "项目不存在", "result", List.of(), "message", List.of(), "option", List.of(), "collect", "0");
			String me = r.me == null ? "" : r.me.get("id");
			List<Map<String, String>> option = new ArrayList<>();
			for (String m : new String[] { "300", "600", "900" })
				option.add(row("money", m, "had_persons", p.getOrDefault("p" + m, "0")));
			long mine = where("crowd_orders", "project_id", p.get("id"), "member_id", me).stream().filter(o -> !"0".equals(o.get("status"))).count();
			return ok("result", List.of(projectRow(p, r.me)), "collect",
					where("collections", "project_id", p.get("id"), "member_id", me).isEmpty() ? "0" : "1", "order_num", String.valueOf(mine),
					"message", messages(where("crowd_msgs", "project_id", p.get("id"), "reply_to", "")), "option", option);
		});
		on("site-crowdfunding-message/add", 'O', r -> {
			if (r.param("content").trim().isEmpty())
				return fail("-1", "请输入留言内容");
			if (r.param("type").equals("2")) {
				Map<String, String> m = find("crowd_msgs", "id", r.param("id"));
				if (m == null || !r.me.get("id").equals(find("crowd", "id", m.get("project_id")).get("sponsor_member_id")))
					return fail("-1", "只能回复自己项目的留言");
				add("crowd_msgs", "project_id", m.get("project_id"), "member_id", r.me.get("id"), "content", r.param("content"), "reply_to", m.get("id"));
				return ok();
			}
			if (project(r.param("site_crowdfunding_id")) == null)
				return fail("-1", "项目不存在");
			add("crowd_msgs", "project_id", r.param("site_crowdfunding_id"), "member_id", r.me.get("id"), "content", r.param("content"), "reply_to", "");
			return ok();
		});
		on("site-crowdfunding-message/get-message", 'L', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> m : table("crowd_msgs"))
				if (m.get("reply_to").isEmpty() && r.me.get("id").equals(find("crowd", "id", m.get("project_id")).get("sponsor_member_id"))
						&& where("crowd_msgs", "reply_to", m.get("id")).isEmpty() == r.param("had_reply").equals("0"))
					l.add(0, m);
			return ok("result", messages(l));
		});
		on("site-crowdfunding/my-site-crowdfunding", 'O', r -> {
			String me = r.me.get("id");
			List<Map<String, String>> mine = where("crowd", "sponsor_member_id", me);
			long success = mine.stream().filter(p -> project(p.get("id")).get("status").matches("2|6|7")).count(), msgs = 0, unread = 0;
			for (Map<String, String> m : table("crowd_msgs"))
				if (m.get("reply_to").isEmpty() && me.equals(find("crowd", "id", m.get("project_id")).get("sponsor_member_id"))) {
					msgs++;
					unread += where("crowd_msgs", "reply_to", m.get("id")).isEmpty() ? 1 : 0;
				}
			long money = 0;
			List<String> supported = new ArrayList<>();
			for (Map<String, String> o : where("crowd_orders", "member_id", me))
				if (o.get("status").matches("1|2")) {
					money += toLong(o.get("money"));
					if (!supported.contains(o.get("project_id")))
						supported.add(o.get("project_id"));
				}
			return ok("result", row(), "head_pic", r.me.get("head_pic"), "collectionNum", String.valueOf(where("collections", "member_id", me).size()),
					"successSiteNum", String.valueOf(success), "supprotMoney", String.valueOf(money), "mySupportSiteNum",
					String.valueOf(supported.size()), "mySponsorSiteNum", String.valueOf(mine.size()), "totalMessageNum", String.valueOf(msgs),
					"noReadMessageNum", String.valueOf(unread));
		});
		on("site-crowdfunding/add-site-crowdfunding", 'L', r -> {
			long days = toLong(r.param("days"));
			if (r.param("site_name").trim().isEmpty() || r.param("site_adress").trim().isEmpty() || toDouble(r.param("lat")) == 0 || toDouble(r.param("lng")) == 0)
				return fail("-1", "请填写站点名称和地址");
			if (days < 1 || days > 60)
				return fail("-1", "众筹天数应在1到60天之间");
			if (!title(r.me, "1").equals("1"))
				return fail("-1", "获得老司机头衔后才能发起众筹");
			add("crowd", "sponsor_member_id", r.me.get("id"), "site_name", r.param("site_name").trim(), "site_adress", r.param("site_adress").trim(),
					"site_adress_img", r.param("site_adress_img"), "address", r.param("site_adress").trim(), "lng", r.param("lng"), "lat", r.param("lat"), "new_lng", "",
					"new_lat", "", "province", r.param("provice"), "city", r.param("city"), "county", r.param("county"), "money",
					cfg("config").get("crowd_money"), "money_complete", "0", "had_persons", "0", "p300", "0", "p600", "0", "p900", "0", "status", "1",
					"days", String.valueOf(days), "end_time", String.valueOf(r.now + days * 86400), "delay_times", "0", "delay_days", "0", "remark", "",
					"site_declaration", r.param("site_declaration"), "declaration_img", r.param("declaration_img"));
			return ok("result", List.of());
		});
		on("site-crowdfunding/update-site-crowdfunding", 'S', r -> {
			Map<String, String> p = project(r.param("id"));
			if (p == null || !r.me.get("id").equals(p.get("sponsor_member_id")))
				return fail("-1", "只能修改自己发起的众筹");
			put(p, "site_declaration", r.param("site_declaration"), "declaration_img", r.param("declaration_img"));
			return ok("result", "true");
		});
		on("site-crowdfunding/my-sponsor-site", 'L', r -> ok("result", projects(where("crowd", "sponsor_member_id", r.me.get("id")), r.me)));
		on("site-crowdfunding/my-support-site", 'L', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> o : where("crowd_orders", "member_id", r.me.get("id"))) {
				Map<String, String> p = find("crowd", "id", o.get("project_id"));
				if (!"0".equals(o.get("status")) && !l.contains(p))
					l.add(p);
			}
			return ok("result", projects(l, r.me));
		});
		on("site-crowdfunding-collection/get", 'L', r -> {
			List<Map<String, String>> l = new ArrayList<>();
			for (Map<String, String> c : where("collections", "member_id", r.me.get("id")))
				l.add(find("crowd", "id", c.get("project_id")));
			return ok("result", projects(l, r.me));
		});
		on("site-crowdfunding-collection/add", 'L', r -> {
			if (project(r.param("site_crowdfunding_id")) == null)
				return fail("-1", "项目不存在");
			if (where("collections", "project_id", r.param("site_crowdfunding_id"), "member_id", r.me.get("id")).isEmpty())
				add("collections", "project_id", r.param("site_crowdfunding_id"), "member_id", r.me.get("id"));
			return ok("result", List.of());
		});
		on("site-crowdfunding/delay", 'S', r -> {
			Map<String, String> p = project(r.param("id"));
			long days = toLong(r.param("days"));
			if (p == null || !r.me.get("id").equals(p.get("sponsor_member_id")) || !"1".equals(p.get("status")) || !"0".equals(p.get("delay_times"))
					|| days < 1 || days > 15)
				return fail("-1", "该众筹不能延期");
			put(p, "delay_times", "1", "delay_days", String.valueOf(days), "end_time", String.valueOf(toLong(p.get("end_time")) + days * 86400));
			return ok("result", "true");
		});
		on("site-crowdfunding-order/back", 'S', r -> {
			Map<String, String> p = project(r.param("site_crowdfunding_id"));
			List<Map<String, String>> l = p == null || !p.get("status").matches("3|4") ? List.of()
					: where("crowd_orders", "project_id", p.get("id"), "member_id", r.me.get("id"), "status", "1");
			if (l.isEmpty())
				return fail("-1", "没有可退款的订单");
			for (Map<String, String> o : l) {
				o.put("status", "2");
				log("crowdfunding refund requested: trade " + trade("crowd_back", o.get("id"), r.me, toDouble(o.get("money"))).get("trade_no"));
			}
			return ok("result", "true");
		});
		on("site-crowdfunding-order/order", 'F', r -> {
			Map<String, String> p = project(r.param("site_crowdfunding_id"));
			String money = r.param("money");
			if (p == null || !"1".equals(p.get("status")))
				return fail("-1", "该众筹已结束");
			if (!money.matches("300|600|900"))
				return fail("-1", "支持金额无效");
			if (where("crowd_orders", "project_id", p.get("id"), "member_id", r.me.get("id"), "status", "1").size() >= 3)
				return fail("-1", "每人最多支持三次");
			Map<String, String> o = add("crowd_orders", "project_id", p.get("id"), "member_id", r.me.get("id"), "money", money, "status", "0");
			o.put("order_sn", trade("crowd", o.get("id"), r.me, toDouble(money)).get("trade_no"));
			return ok("trade_no", o.get("order_sn"), "total_fee", money);
		});
		on("site-crowdfunding-order/get", 'L', r -> ok("result", where("crowd_orders", "order_sn", r.param("order_sn"), "member_id", r.me.get("id"))));

		// ---- points shop
		on("point-exchange/get", 'O', r -> {
			List<Map<String, String>> goods = new ArrayList<>();
			for (Map<String, String> g : table("goods"))
				goods.add(row("id", g.get("id"), "title", g.get("title"), "price", g.get("price"), "cover", g.get("cover"), "is_hot", g.get("is_hot")));
			return ok("result", Map.of("member_point", r.me.get("point"), "goods", goods));
		});
		on("point-exchange/get-exchange-detail", 'L', r -> ok("result", page(where("exchanges", "member_id", r.me.get("id")), r.param("page"), 20)));
		on("point-exchange/get-point-detail", 'L', r -> ok("result", page(where("point_log", "member_id", r.me.get("id")), r.param("page"), 20)));
		on("point-exchange/get-goods-detail", 'o', r -> {
			Map<String, String> g = find("goods", "id", r.param("id"));
			if (g == null)
				return ok("status", "-1", "error", "商品不存在", "result", row());
			Map<String, Object> x = new LinkedHashMap<>(g);
			x.put("images", new String[] { g.get("cover") });
			x.put("member_point", r.me == null ? "0" : r.me.get("point"));
			return ok("result", x);
		});
		on("point-exchange/exchange", 'S', r -> {
			Map<String, String> g = find("goods", "id", r.param("id")), me = r.me;
			if (g == null)
				return fail("-1", "商品不存在");
			if (toLong(me.get("point")) < toLong(g.get("price")))
				return fail("-1", "积分不足");
			points(me, -toLong(g.get("price")), "兑换" + g.get("title"));
			add("exchanges", "member_id", me.get("id"), "goods_id", g.get("id"), "title", g.get("title"), "cover", g.get("cover"), "point", g.get("price"));
			if (g.get("type").equals("1"))
				coupon(me, g.get("title"), g.get("value"), g.get("expiry"), r.now);
			else if (g.get("type").equals("2"))
				points(me, toLong(g.get("value")), "兑换" + g.get("title"));
			else
				money(me, toDouble(g.get("value")), "积分兑换");
			return ok("result", "兑换成功");
		});

		// ---- invoices
		on("invoice/get-record", 'L', r -> ok("result", records(r.me, r.param("type"), "")));
		on("invoice/get-invoice", 'L', r -> ok("result", r.param("id").isEmpty() ? where("invoices", "member_id", r.me.get("id"), "type", r.param("type"))
				: where("invoices", "member_id", r.me.get("id"), "id", r.param("id"))));
		on("invoice/get-invoice-record", 'L', r -> {
			Map<String, String> i = find("invoices", "id", r.param("id"));
			return ok("result", i == null || !i.get("member_id").equals(r.me.get("id")) ? List.of() : records(r.me, i.get("type"), i.get("id")));
		});
		on("invoice/apply", 'S', r -> {
			String type = r.param("type").equals("1") ? "1" : "2";
			List<Map<String, String>> open = records(r.me, type, ""), chosen = new ArrayList<>();
			for (String id : r.param("record_id").split(","))
				for (Map<String, String> x : open)
					if (x.get("id").equals(id.trim()))
						chosen.add(x);
			if (chosen.isEmpty())
				return fail("-1", "请选择开票记录");
			if (r.param("gmf_mc").trim().isEmpty() || r.param("email").trim().isEmpty()
					|| r.param("service_type").equals("1") && r.param("gmf_nsrsbh").trim().isEmpty())
				return fail("-1", "请填写完整的发票信息");
			double sum = 0;
			for (Map<String, String> x : chosen)
				sum += toDouble(x.get("money"));
			Map<String, String> i = add("invoices", "member_id", r.me.get("id"), "type", type, "service_type", r.param("service_type"), "gmf_mc",
					r.param("gmf_mc"), "gmf_nsrsbh", r.param("gmf_nsrsbh"), "phone", r.param("phone"), "bank", r.param("bank"), "bank_account",
					r.param("bank_account"), "address", r.param("address"), "email", r.param("email"), "money", moneyText(sum), "num", String.valueOf(chosen.size()),
					"xmmc", find("invoice_items", "type", type).get("xmmc"), "status", "0", "pdfurl", "");
			i.put("pdfurl", base + "/html/invoice/" + i.get("id")); // a plain page in place of the tax service's PDF
			for (Map<String, String> x : chosen)
				find(type.equals("1") ? "trades" : "orders", "id", x.get("id")).put("invoice_id", i.get("id"));
			return ok("result", i.get("id"));
		});

		// ---- short rental
		on("rent-car/get", 'L', r -> {
			List<Map<String, String>> o = where("rent_orders", "member_id", r.me.get("id"));
			return ok("real_name", r.me.get("real_name"), "phone", r.me.get("phone"), "idcard", r.me.get("idcard"), "result", table("rent_offer"),
					"order", o.isEmpty() ? List.of() : List.of(o.get(0)));
		});
		on("rent-car/order", 'O', r -> {
			Map<String, String> offer = cfg("rent_offer");
			if (!"1".equals(r.me.get("is_status")))
				return fail("-1", "请先完成实名认证");
			LocalDate from, to;
			try {
				from = LocalDate.parse(r.param("start_time"));
				to = LocalDate.parse(r.param("end_time"));
			} catch (RuntimeException e) {
				return fail("-1", "请选择租车日期");
			}
			long days = ChronoUnit.DAYS.between(from, to);
			if (from.isBefore(LocalDate.now(ZONE)))
				return fail("-1", "只能选择今天及以后的日期");
			if (days < toLong(offer.get("min_days")))
				return fail("-1", "租车时间不能小于" + offer.get("min_days") + "天");
			for (Map<String, String> o : where("rent_orders", "member_id", r.me.get("id")))
				if (o.get("status").equals("1") && !LocalDate.parse(o.get("end_time")).isBefore(LocalDate.now(ZONE)))
					return fail("-1", "您已有租车订单");
				else if (o.get("status").equals("0")) {
					o.put("status", "-1");
					where("trades", "kind", "rent", "ref", o.get("id"), "status", "0").forEach(t -> t.put("status", "-1"));
				}
			Map<String, String> price = new Gson().fromJson(offer.get("price"), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
			String rate = price.getOrDefault(String.valueOf(days), new ArrayList<>(price.values()).get(price.size() - 1));
			double money = Math.floor((toDouble(rate) * days + toDouble(offer.get("deposit_money"))) * 100) / 100;
			Map<String, String> o = add("rent_orders", "member_id", r.me.get("id"), "start_time", from.toString(), "end_time", to.toString(), "days",
					String.valueOf(days), "price", rate, "deposit_money", offer.get("deposit_money"), "money", moneyText(money), "status", "0");
			o.put("order_sn", trade("rent", o.get("id"), r.me, money).get("trade_no"));
			return ok("result", row("order_sn", o.get("order_sn"), "id", o.get("id")));
		});

		// ---- complaints
		on("complaints-type/get", 'l', r -> ok("result", seedOrder(where("complaint_types", "type", r.param("type")))));
		for (String kind : new String[] { "site", "car" })
			on("member-" + kind + "-complaints/add", 'L', r -> {
				List<String> ids = r.all("type_id[]");
				if (find("sites", "id", r.param("site_id")) == null || kind.equals("car") && find("cars", "id", r.param("car_id")) == null)
					return fail("-1", kind.equals("car") ? "车辆不存在" : "站点不存在");
				for (String id : ids)
					if (find("complaint_types", "id", id) == null)
						return fail("-1", "问题类型无效");
				if (ids.isEmpty() && r.param("remark").trim().isEmpty())
					return fail("-1", "请选择问题类型");
				add("complaints", "kind", kind, "member_id", r.me.get("id"), "site_id", r.param("site_id"), "car_id", r.param("car_id"), "type_ids",
						String.join(",", ids), "remark", r.param("remark"));
				return ok();
			});

		// ---- app version and the start popup
		on("ad/get-app-version", 'o', r -> ok("result", Map.of("version", table("version"), "ad", seedOrder(where("ads", "type", "1")))));
	}
}
