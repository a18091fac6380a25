// Stand-in for the app's backend: sign-in (SMS code, phone/QQ/WeChat login, binding), users, messages,
// feedback, uploads, visitor actions, and the QQ / WeChat sign-in web paths.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UserHandlers {

    private UserHandlers() {
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static void register(StubServer s, final Store st) {
        s.on("note/sendNoteCode", r -> {
            String phone = r.s("mobileNum");
            if (!isPhone(phone)) {
                return Json.envelope(false, "-1", "手机号码格式不正确", new com.google.gson.JsonPrimitive(""));
            }
            String code = st.issueCode(phone);
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return Json.ok(phone);
        });

        s.on("dl/login", r -> {
            JsonObject u;
            if (r.has("usrAccount")) {
                String phone = r.s("usrAccount");
                String code = st.code(phone);
                if (code == null || !code.equals(r.s("nodeCode"))) {
                    return Json.fail("验证码错误");
                }
                u = st.userByPhone(phone);
                if (u == null) {
                    u = newUser(st);
                    u.addProperty("usrAccount", phone);
                    u.addProperty("usrAlias", phone.substring(0, 3) + "****" + phone.substring(7));
                }
            } else if (r.has("qqAccount") || r.has("wxAccount")) {
                String key = r.has("qqAccount") ? "qqAccount" : "wxAccount";
                String account = r.s(key);
                if (account.isEmpty()) {
                    return Json.fail("登录失败");
                }
                u = st.find("users", key, account);
                if (u == null) {
                    u = newUser(st);
                    u.addProperty(key, account);
                    u.addProperty("usrAlias", r.s("usrAlias"));
                    u.addProperty("portraitUrl", r.s("portraitUrl"));
                }
            } else {
                return Json.fail("登录失败");
            }
            return Json.ok(u);
        });

        s.on("dl/binding", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            if (r.has("usrAccount")) {
                String phone = r.s("usrAccount");
                String code = st.code(phone);
                if (code == null || !code.equals(r.s("nodeCode"))) {
                    return Json.fail("验证码错误");
                }
                JsonObject other = st.userByPhone(phone);
                if (other != null && other != u) {
                    return Json.fail("该手机号已绑定其他账号");
                }
                u.addProperty("usrAccount", phone);
            } else if (r.has("qqAccount")) {
                u.addProperty("qqAccount", r.s("qqAccount"));
            } else if (r.has("wxAccount")) {
                u.addProperty("wxAccount", r.s("wxAccount"));
            } else {
                return Json.fail("绑定失败");
            }
            return Json.ok("绑定成功");
        });

        s.on("dl/cancel", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            if (r.has("usrAccount")) {
                String phone = r.s("usrAccount");
                String code = st.code(phone);
                if (code == null || !code.equals(r.s("nodeCode"))) {
                    return Json.fail("验证码错误");
                }
                if (!phone.equals(Json.str(u, "usrAccount"))) {
                    return Json.fail("手机号码与账号不符");
                }
                u.addProperty("usrAccount", "");
            } else if (r.has("qqAccount")) {
                if (!r.s("qqAccount").equals(Json.str(u, "qqAccount"))) {
                    return Json.fail("QQ与账号不符");
                }
                u.addProperty("qqAccount", "");
            } else if (r.has("wxAccount")) {
                if (!r.s("wxAccount").equals(Json.str(u, "wxAccount"))) {
                    return Json.fail("微信与账号不符");
                }
                u.addProperty("wxAccount", "");
            } else {
                return Json.fail("解绑失败");
            }
            return Json.ok("解绑成功");
        });

        s.on("user/queryPersonByUsrId", r -> {
            JsonObject u = st.user(r.s("usrId"));
            return u == null ? Json.fail("用户不存在") : Json.ok(userCenter(st, u));
        });

        s.on("user/queryAdminUsr", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            String admin = Json.str(u, "adminCode");
            return Json.envelope(true, admin.isEmpty() ? "0" : admin, "操作成功", userCenter(st, u));
        });

        s.on("user/querySoldPay", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            JsonObject b = new JsonObject();
            b.addProperty("soldPay", u.get("soldPay").getAsInt());
            b.addProperty("unWithdrawPrice", unWithdrawn(st, r.s("usrId")));
            return Json.ok(b);
        });

        s.on("user/modify", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            if (r.has("usrAlias") && !r.s("usrAlias").isEmpty()) {
                u.addProperty("usrAlias", r.s("usrAlias"));
            }
            if (r.has("portraitUrl") && !r.s("portraitUrl").isEmpty()) {
                u.addProperty("portraitUrl", r.s("portraitUrl"));
            }
            return Json.ok();
        });

        s.on("user/modifyUsrDetails", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            if (r.has("dwellAddr")) {
                setAddress(st, u, r.s("dwellAddr"));
            }
            if (r.has("reseField1")) {
                u.addProperty("reseField1", r.s("reseField1"));
            }
            return Json.ok();
        });

        s.on("usraction/addTourist", r -> {
            JsonObject t = new JsonObject();
            String uuid = r.s("uuid").isEmpty() ? String.valueOf(st.newId()) : r.s("uuid");
            t.addProperty("kind", "tourist");
            t.addProperty("ykId", uuid);
            t.addProperty("createTime", Json.now());
            st.actions().add(t);
            return Json.ok(uuid);
        });

        s.on("usraction/addAction", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("kind", "action");
            for (String k : r.fields.keySet()) {
                a.addProperty(k, r.s(k));
            }
            a.addProperty("createTime", Json.now());
            st.actions().add(a);
            return Json.ok(String.valueOf(st.actions().size()));
        });

        s.on("usraction/modifyUsrAction", r -> {
            for (JsonObject a : st.actions()) {
                if (Json.str(a, "ykId").equals(r.s("ykId"))) {
                    a.addProperty("usrId", r.s("usrId"));
                }
            }
            return Json.ok();
        });

        s.on("msg/pageMsg", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : st.messages()) {
                if (Json.str(m, "usrId").equals(r.s("usrId"))) {
                    mine.add(m);
                }
            }
            return Json.ok(Json.pageBody(mine, r.i("pageNum", 1), 10));
        });

        s.on("msg/modifyMsg", r -> {
            JsonObject m = st.find("messages", "msgId", r.s("msgId"));
            if (m == null || !Json.str(m, "usrId").equals(r.s("usrId"))) {
                return Json.fail("消息不存在");
            }
            m.addProperty("readStatus", r.s("readStatus"));
            return Json.ok();
        });

        s.on("feedback/add", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", st.newId());
            f.addProperty("usrId", r.s("usrId"));
            f.addProperty("feedbackInfo", r.s("feedbackInfo"));
            f.addProperty("createTime", Json.now());
            st.feedback().add(f);
            return Json.ok();
        });

        s.on("note/call", r -> {
            if (!isPhone(r.s("phone"))) {
                return Json.fail("手机号码格式不正确");
            }
            JsonObject c = new JsonObject();
            c.addProperty("kind", "call");
            c.addProperty("phone", r.s("phone"));
            c.addProperty("call", r.s("call"));
            c.addProperty("createTime", Json.now());
            st.actions().add(c);
            return Json.ok();
        });

        s.on("upload/savePhoneFile", r -> {
            if (r.files.isEmpty()) {
                return Json.fail("没有文件");
            }
            String name = r.fileNames.values().iterator().next();
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String path = "/upload/" + st.newId() + ext;
            st.files().put(path, r.files.values().iterator().next());
            JsonObject b = new JsonObject();
            b.addProperty("path", path);
            return Json.ok(b);
        });

        // QQ: graph.qq.com/oauth2.0/me?access_token=..&unionid=1 answers JSONP as QQ does, with the openid the
        // token was issued for (the QQ sign-in stand-in's tokens carry it after their 32 random characters)
        s.on("oauth2.0/me", r -> {
            String token = r.s("access_token");
            // Any token longer than 32 characters passes and its tail is taken as the openid,
            // while QQ checks the token against the ones it actually issued before it answers.
            if (token.length() <= 32) {
                return "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );\n";
            }
            String openid = token.substring(32);
            // The client_id is fixed here whatever the token, while QQ returns the app id that the
            // token was issued for.
            StringBuilder sb = new StringBuilder("callback( {\"client_id\":\"101000000\",\"openid\":\"")
                    .append(openid).append('"');
            if ("1".equals(r.s("unionid"))) {
                sb.append(",\"unionid\":\"UID_").append(openid).append('"');
            }
            return sb.append("} );\n").toString();
        });

        // WeChat: api.weixin.qq.com/sns/oauth2/access_token exchanges a sign-in code, once, for the openid of the
        // WeChat user it was issued to (Store.issueWxCode)
        s.on("sns/oauth2/access_token", r -> {
            // Only the code is checked; the appid, the secret and the grant type are not checked,
            // while WeChat rejects a request whose appid or secret is wrong even when the code is
            // valid.
            String wxUser = st.takeWxCode(r.s("code"));
            if (wxUser == null) {
                JsonObject e = new JsonObject();
                e.addProperty("errcode", 40029);
                e.addProperty("errmsg", "invalid code");
                return e;
            }
            String openid = "WXOPENID" + Math.abs((r.s("appid") + ":" + wxUser).hashCode());
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "WXTOKEN" + st.newId());
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "WXREFRESH" + st.newId());
            o.addProperty("openid", openid);
            // The scope is always snsapi_userinfo here, while WeChat reports the scope that the
            // user actually granted when signing in.
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "WXUNION" + Math.abs(wxUser.hashCode()));
            return o;
        });
    }

    static JsonObject newUser(Store st) {
        JsonObject u = new JsonObject();
        int id = st.newId();
        u.addProperty("usrId", id);
        u.addProperty("usrAccount", "");
        u.addProperty("usrPwd", "");
        u.addProperty("usrType", "0");
        u.addProperty("usrAlias", "");
        u.addProperty("portraitUrl", "");
        u.addProperty("qqAccount", "");
        u.addProperty("wxAccount", "");
        u.addProperty("facilitatorId", 0);
        u.addProperty("integral", 0);
        u.addProperty("soldPay", 0);
        u.addProperty("isInside", "0");
        u.addProperty("noType", "0");
        u.addProperty("accountStatus", "0");
        u.addProperty("reTime", Json.now());
        u.addProperty("invitationCode", String.valueOf(id));
        u.addProperty("upInvitCode", "");
        u.addProperty("accreditNo", "");
        u.addProperty("isDemo", "0");
        u.addProperty("reseField1", "");
        u.addProperty("adminCode", "0");
        u.addProperty("detailsId", String.valueOf(st.newId()));
        u.addProperty("dwellAddr", "");
        u.addProperty("dwellAddrName", "");
        st.users().add(u);
        return u;
    }

    /** Sets a user's (and agent's) home city from an address code of the cities list. */
    static void setAddress(Store st, JsonObject holder, String code) {
        JsonObject c = st.find("cities", "addrCode", code);
        holder.addProperty("dwellAddr", code);
        holder.addProperty("city", code);
        holder.addProperty("dwellAddrName", c == null ? "" : Json.str(c, "addrName"));
        holder.addProperty("cityName", c == null ? "" : Json.str(c, "addrName"));
    }

    static int unWithdrawn(Store st, String usrId) {
        int sum = 0;
        for (JsonObject w : st.withdrawals()) {
            if (Json.str(w, "usrId").equals(usrId) && "0".equals(Json.str(w, "optStatus"))) {
                sum += w.get("optMoney").getAsInt();
            }
        }
        return sum;
    }

    /** The body of UserCenterEntity: usr, usrDetails, faci and the counts, computed from the store. */
    static JsonObject userCenter(Store st, JsonObject u) {
        String uid = Json.str(u, "usrId");
        JsonObject b = new JsonObject();
        b.add("usr", u);
        JsonObject d = new JsonObject();
        d.addProperty("detailsId", Json.str(u, "detailsId"));
        d.addProperty("country", "CHN");
        d.addProperty("city", Json.str(u, "dwellAddr"));
        d.addProperty("cityName", Json.str(u, "dwellAddrName"));
        d.addProperty("dwellAddrName", Json.str(u, "dwellAddrName"));
        b.add("usrDetails", d);
        JsonObject faci = st.agentOf(uid);
        if (faci != null) {
            b.add("faci", faci);
        }
        String faciId = faci == null ? "-" : Json.str(faci, "facilitatorId");
        int finish = 0, underway = 0, rob = 0, faciUnderway = 0, publish = 0, generalUnderway = 0, unEval = 0, evalMe = 0, eval = 0;
        for (JsonObject e : st.errands()) {
            if ("1".equals(Json.str(e, "delFlag"))) {
                continue;
            }
            String status = Json.str(e, "errandStatus");
            boolean mine = Json.str(e, "usrId").equals(uid);
            boolean robbed = ErrandHandlers.robbedBy(st, e, uid);
            boolean running = status.equals("CSZT01-02") || status.equals("CSZT01-04") || status.equals("CSZT01-05");
            if ((mine || robbed) && status.equals("CSZT01-06")) {
                finish++;
            }
            if ((mine || robbed) && running) {
                underway++;
            }
            if (robbed) {
                rob++;
                if (running) {
                    faciUnderway++;
                }
            }
            if (mine) {
                publish++;
                if (running) {
                    generalUnderway++;
                }
                if (status.equals("CSZT01-06") && !"1".equals(Json.str(e, "isEval"))) {
                    unEval++;
                }
            }
        }
        for (JsonObject ev : st.evaluations()) {
            if (Json.str(ev, "faciId").equals(faciId)) {
                evalMe++;
            }
            if (Json.str(ev, "usrId").equals(uid)) {
                eval++;
            }
        }
        int unRead = 0;
        for (JsonObject m : st.messages()) {
            if (Json.str(m, "usrId").equals(uid) && !"1".equals(Json.str(m, "readStatus"))) {
                unRead++;
            }
        }
        int shop = 0;
        for (JsonObject c : st.cart()) {
            if (Json.str(c, "usrId").equals(uid)) {
                shop++;
            }
        }
        int unPay = 0, pay = 0;
        for (JsonObject o : st.orders()) {
            if (Json.str(o, "buyUsrId").equals(uid) && !"1".equals(Json.str(o, "delFlag"))) {
                if ("1".equals(Json.str(o, "payStatus"))) {
                    pay++;
                } else {
                    unPay++;
                }
            }
        }
        b.addProperty("evalCount", eval);
        b.addProperty("finishCount", finish);
        b.addProperty("unEvalCount", unEval);
        b.addProperty("robErrandCount", rob);
        b.addProperty("evalMeCount", evalMe);
        b.addProperty("generalUnderwayCount", generalUnderway);
        b.addProperty("faciUnderwayCount", faciUnderway);
        b.addProperty("publishCount", publish);
        b.addProperty("underwayCount", underway);
        b.addProperty("unReadCount", unRead);
        b.addProperty("unWithdrawPrice", unWithdrawn(st, uid));
        b.addProperty("payCount", pay);
        b.addProperty("shopCount", shop);
        b.addProperty("unPayCount", unPay);
        b.addProperty("reseField1", Json.str(u, "reseField1"));
        return b;
    }

    static JsonArray none() {
        return new JsonArray();
    }
}
