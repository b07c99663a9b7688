// Part of the stand-in for the shop's server (not the real server): SMS codes, register, login, password, phone, logout.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static shopserver.ShopServer.*;

class UserApi {
    private static final Random RANDOM = new Random();

    static void add(Map<String, Api> api) {
        // type: 1 register, 3 forget password, 4 new phone, 5 old phone, 6 bind phone, 7 withdrawal
        api.put("/common/sendSms", r -> {
            String mobile = r.p("mobile");
            int type = r.i("type");
            JsonObject u = byMobile(r.s, mobile);
            if (mobile.length() != 11) return fail("请输入正确的手机号码");
            if ((type == 1 || type == 4) && u != null) return fail("该手机号已注册");
            if (type == 3 && u == null) return fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS.put(mobile, code);
            // The code is only printed to standard output here, so it has to be read from the
            // console; no text message goes to the phone.
            System.out.println("SMS code for " + mobile + ": " + code);
            return ok("验证码已发送", null);
        });
        api.put("/user/register", r -> {
            String mobile = r.p("mobile");
            if (byMobile(r.s, mobile) != null) return fail("该手机号已注册");
            if (!codeOk(r)) return fail("验证码错误");
            if (r.p("password").length() < 6) return fail("密码不能少于6位");
            JsonObject u = newUser(r.s, mobile, r.p("password"), "用户" + mobile.substring(7), HOST + "/img/avatar.png");
            u.addProperty("invite_code", r.p("refer_code"));
            return ok("注册成功", login(r.s, u));
        });
        api.put("/user/login", r -> {
            JsonObject u = byMobile(r.s, r.p("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (r.p("password").isEmpty() || !str(u, "password").equals(r.p("password"))) return fail("密码错误");
            return ok("登录成功", login(r.s, u));
        });
        api.put("/user/forget", r -> {
            JsonObject u = byMobile(r.s, r.p("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(r)) return fail("验证码错误");
            if (r.p("password").length() < 6) return fail("密码不能少于6位");
            u.addProperty("password", r.p("password"));
            u.addProperty("is_pwd", 1);
            return ok("密码重置成功", null);
        });
        api.put("/user/layout", r -> {
            r.s.tokens.remove(r.auth);
            return ok("退出成功", null);
        });
        api.put("/safe/index", r -> ok(copy(r.user(), "mobile", "is_qq", "is_wx", "is_pwd")));
        api.put("/safe/loginPassword", r -> {
            JsonObject u = r.user();
            if (num(u, "is_pwd") == 1 && !str(u, "password").equals(r.p("old_password"))) return fail("原密码错误");
            if (r.p("password").length() < 6) return fail("密码不能少于6位");
            u.addProperty("password", r.p("password"));
            u.addProperty("is_pwd", 1);
            return ok("密码修改成功", null);
        });
        api.put("/safe/validateMobile", r -> {
            if (!str(r.user(), "mobile").equals(r.p("mobile"))) return fail("手机号与绑定的手机号不一致");
            if (!codeOk(r)) return fail("验证码错误");
            return ok("验证成功", null);
        });
        api.put("/safe/updateMobile", r -> {
            JsonObject u = r.user();
            if (byMobile(r.s, r.p("mobile")) != null) return fail("该手机号已注册");
            if (!codeOk(r)) return fail("验证码错误");
            u.addProperty("mobile", r.p("mobile"));
            return ok("手机号修改成功", null);
        });
        // third-party accounts (login_type / bind_type 1 QQ, 2 WeChat) are known by their openid
        api.put("/user/otherLogin", r -> {
            JsonObject u = byOpenid(r.s, r.i("login_type"), r.p("openid"));
            if (u != null) return ok("登录成功", login(r.s, u));
            String callback = UUID.randomUUID().toString().replace("-", "");
            r.s.pending.put(callback, obj("login_type", r.i("login_type"), "openid", r.p("openid"), "nickname", r.p("nickname"), "avatar", r.p("avatar")));
            return ok("请绑定手机号", obj("token", "", "callback", callback));
        });
        api.put("/user/grantPhone", r -> {
            JsonObject p = r.s.pending.get(r.p("callback"));
            if (p == null) return fail("授权已失效，请重新登录");
            if (!codeOk(r)) return fail("验证码错误");
            JsonObject u = byMobile(r.s, r.p("mobile"));
            if (u == null) u = newUser(r.s, r.p("mobile"), "", str(p, "nickname"), str(p, "avatar"));
            bind(u, num(p, "login_type"), str(p, "openid"));
            r.s.pending.remove(r.p("callback"));
            return ok("绑定成功", login(r.s, u));
        });
        api.put("/safe/bind", r -> {
            JsonObject u = r.user(), other = byOpenid(r.s, r.i("bind_type"), r.p("openid"));
            if (other != null && other != u) return fail("该账号已绑定其他用户");
            bind(u, r.i("bind_type"), r.p("openid"));
            return ok("绑定成功", null);
        });
        api.put("/safe/unbind", r -> {
            bind(r.user(), r.i("bind_type"), null);
            return ok("解绑成功", null);
        });
    }

    static JsonObject byMobile(Store s, String mobile) {
        for (JsonObject u : list(s.users)) if (str(u, "mobile").equals(mobile)) return u;
        return null;
    }

    static JsonObject newUser(Store s, String mobile, String password, String nickname, String avatar) {
        int id = s.id();
        JsonObject u = obj("id", id, "mobile", mobile, "password", password, "nickname", nickname, "avatar", avatar, "frozen_money", "0.00",
                "refer_code", "R" + id, "is_partner", 0, "is_store", 0, "is_qq", 0, "is_wx", 0, "is_pwd", password.isEmpty() ? 0 : 1);
        s.users.add(u);
        return u;
    }

    static JsonObject byOpenid(Store s, int type, String openid) {
        for (JsonObject u : list(s.users)) if (!openid.isEmpty() && str(u, type == 1 ? "qq_openid" : "wx_openid").equals(openid)) return u;
        return null;
    }

    /** Binds (or with null unbinds) a QQ (1) or WeChat (2) account. */
    static void bind(JsonObject u, int type, String openid) {
        u.addProperty(type == 1 ? "is_qq" : "is_wx", openid == null ? 0 : 1);
        u.addProperty(type == 1 ? "qq_openid" : "wx_openid", openid);
    }

    /** The code sent to the request's mobile; used up once it matches. */
    static boolean codeOk(Req r) {
        boolean ok = !r.p("code").isEmpty() && r.p("code").equals(SMS.get(r.p("mobile")));
        if (ok) SMS.remove(r.p("mobile"));
        return ok;
    }

    private static JsonObject login(Store s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        return obj("token", token, "push_alias", "user_" + num(u, "id"));
    }
}
