// Stand-in for the app's HTTP backend, which can't be had here: the in-memory state (loaded from
// seed.json) and one method per endpoint the app calls. Backend.java does the HTTP around it.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Api {

    // ---- state, shaped like seed.json (times: epoch seconds once loaded) ----

    static class Config { int pageSize = 10; long countdownSeconds = 3600, payMinutes = 120, appealHours = 24; }

    static class User {
        int id; Integer inviter;
        String phone, username, pwd = "123456", keypwd = "654321", yqm;
        String sftype = "0", smrz = "2", xmname, sfzhm, isstop = "0";
        BigDecimal wia = BigDecimal.ZERO, cat = BigDecimal.ZERO, wf = BigDecimal.ZERO, tgsy = BigDecimal.ZERO, ttsy = BigDecimal.ZERO;
    }

    /** A market pet kind; jiazhi is its value range "min-max". */
    static class Pet {
        int id, days; long opensAt; boolean breeding;
        String nickname, rankname, cwpic, jiazhi, wiabi = "0", catb = "0";
        BigDecimal yyjqwf = BigDecimal.ZERO, rate = BigDecimal.ZERO;
    }

    /** A block a user owns; statetyps "0" listed for adoption, "2" earning (領養中), "3" to be split (待分化). */
    static class Holding { int id, uid, pet; String qkbh, statetyps = "0"; BigDecimal jiazhi; long start; }

    /** One adoption = one transfer: "0" to pay, "1" paid, "2" confirmed, "3" under appeal, "4" released. */
    static class Order {
        int id, holding, seller, buyer; String state = "0", fkpic, sfcontent;
        BigDecimal hfwf = BigDecimal.ZERO; long created; Long paid, confirmed, appealed;
    }

    static class Reservation { int id, uid, pet; long time; BigDecimal hfwf; boolean used; }

    /** Ledger row; type 1 WIA, 2 CAT, 3 微分, 4 累計收益, 5 推廣收益. */
    static class Ledger { int id, uid, type; BigDecimal sliang; String tyeps; long time; }

    /** Collection account; types "0" Alipay / "1" WeChat, states "0" off / "1" on. */
    static class Card { int id, uid; String types, renames, zhanghao, skewm, states = "1"; long time; }

    /** Message; msgtype "0" system / "1" activity; notice = shown as the home-page notice. */
    static class Msg { int id; String msgtype = "0", title, miaoshu, content, fmpic; long time; boolean notice; }

    static class Topup { int id, uid, czje; String zfzh, zfpz, state = "0"; long time; }

    static class Seed {
        Config config = new Config();
        String banner, topupQr;
        Map<String, String> settings = new HashMap<>();
        List<User> users = new ArrayList<>();
        List<Pet> pets = new ArrayList<>();
        List<Holding> holdings = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Reservation> reservations = new ArrayList<>();
        List<Ledger> ledger = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<Topup> topups = new ArrayList<>();
    }

    /** Thrown by the endpoint methods for a refusal; becomes {"code": code, "msg": msg}. */
    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static final String[] SFTYPES = {"普通用戶", "推廣大使", "服務商", "普通合夥人", "鉆石合夥人", "皇冠合夥人"};
    static final String[] ORDER_STATES = {"待付款", "區塊寫入中", "已完成", "申訴中", "已釋放"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    final Seed s;
    final String base;                                  // e.g. https://server.example
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> validCodes = new HashMap<>(), lastCodes = new HashMap<>();
    final Set<String> readMsgs = new HashSet<>();        // "uid:msgId"
    final SecureRandom rnd = new SecureRandom();

    Api(Path seedFile, String base) throws IOException {
        this.base = base;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Seed.class);
        }
        long t0 = now();
        s.pets.forEach(p -> p.opensAt += t0);
        s.holdings.forEach(h -> h.start += t0);
        for (Order o : s.orders) {
            o.created += t0;
            if (o.paid != null) o.paid += t0;
            if (o.confirmed != null) o.confirmed += t0;
            if (o.appealed != null) o.appealed += t0;
        }
        s.reservations.forEach(x -> x.time += t0);
        s.ledger.forEach(x -> x.time += t0);
        s.cards.forEach(x -> x.time += t0);
        s.messages.forEach(x -> x.time += t0);
        s.topups.forEach(x -> x.time += t0);
        for (User u : s.users) if (u.yqm == null) u.yqm = newInviteCode();
    }

    // ---- dispatch ----

    /** Answers one call; path is "controller/action" in lower case. Returns the envelope. */
    Map<String, Object> call(String path, Map<String, String> p, Map<String, Backend.Upload> files, String token) {
        try {
            switch (path) {
                case "login/sendcode": return sendCode(p);
                case "login/login": return login(p);
                case "login/register": return register(p);
                case "login/repassword": return repassword(p, token);
            }
            User u = auth(token);
            switch (path) {
                case "myindex/myindex": return ok(info(u));
                case "myindex/issmrz": return ok(u.smrz);
                case "myindex/tijiao": return tijiao(u, p);
                case "myindex/myyhklist": return cardList(u);
                case "myindex/upstateyhk": return toggleCard(u, p);
                case "myindex/addyhk": return addCard(u, p, files.get("skewm"));
                case "myindex/wfzcmax": return ok(money(u.wf));
                case "myindex/wfzcs": return rollOut(u, p);
                case "myindex/yuerlist": return ledger(u, p);
                case "myindex/cwzcdh": return sell(u, p);
                case "myindex/mytuandui": return team(u, p);
                case "myindex/yqhys": return ok(map("username", u.username, "phone", u.phone, "yqmpic", base + "/qr/" + u.yqm + ".png"));
                case "myindex/msglist": return msgList(u, p);
                case "myindex/msgshow": return msgShow(u, p);
                case "myindex/szmsg": return ok(map("kfzx", s.settings.get("kfzx"), "bzzx", s.settings.get("bzzx")));
                case "chongwujs/bnaner": return ok(url(s.banner));
                case "chongwujs/tmsg": return notice(u);
                case "chongwujs/jslist": return petList(u);
                case "chongwujs/goyuyue": return reserve(u, p);
                case "chongwujs/golignyang": return adopt(u, p);
                case "zrjllist/yuyuelist": return reservations(u, p);
                case "zrjllist/dzrlist": return toBeTransferred(u, p);
                case "zrjllist/zrzlist": return transferring(u, p);
                case "zrjllist/zrzshows": return transferringShow(u, p);
                case "zrjllist/zrzywclist": return transferred(u, p);
                case "zrjllist/zrzywcshow": return transferredShow(u, p);
                case "zrjllist/qxsflist": return transferCancelled(u, p);
                case "zrjllist/queren": return confirm(u, p);
                case "zrjllist/shensu": return appeal(u, p);
                case "lylist/lyzlist": return adopting(u, p);
                case "lylist/lyzshow": return adoptingShow(u, p);
                case "lylist/lyfkshow": return payShow(u, p);
                case "lylist/lyfktj": return pay(u, p, files.get("zzpzpic"));
                case "ylylist/ylylist": return adopted(u, p);
                case "ylylist/ylyshow": return adoptedShow(u, p);
                case "ylylist/qxsslist": return adoptCancelled(u, p);
                case "chongzhi/czewm": return ok(url(s.topupQr));
                case "chongzhi/sendcz": return topUp(u, p, files.get("zfpz"));
                default: throw new Refusal(404, "接口不存在");
            }
        } catch (Refusal r) {
            return envelope(r.code, r.getMessage(), null);
        }
    }

    // ---- login ----

    Map<String, Object> sendCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!phone.matches("1\\d{10}")) throw refuse("請輸入正確的手機號碼");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        validCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return okMsg("驗證碼已發送", null);
    }

    Map<String, Object> login(Map<String, String> p) {
        User u = userByPhone(p.get("phone"));
        if (u == null) throw refuse("賬號不存在");
        if (!u.pwd.equals(p.get("password"))) throw refuse("密碼錯誤");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return okMsg("登錄成功", map("token", token, "id", u.id, "isstop", u.isstop));
    }

    Map<String, Object> register(Map<String, String> p) {
        String phone = p.get("phone");
        if (!phone.matches("1\\d{10}")) throw refuse("請輸入正確的手機號碼");
        if (userByPhone(phone) != null) throw refuse("該手機號已註冊");
        checkCode(phone, p.get("code"));
        User inviter = s.users.stream().filter(x -> x.yqm.equalsIgnoreCase(p.get("yqm"))).findFirst()
                .orElseThrow(() -> refuse("邀請碼無效"));
        need(p, "username", "請填寫用戶名");
        need(p, "pwd", "請填寫密碼");
        need(p, "pwdkey", "請填寫二級密碼");
        User u = new User();
        u.id = s.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.phone = phone; u.username = p.get("username"); u.pwd = p.get("pwd"); u.keypwd = p.get("pwdkey");
        u.inviter = inviter.id; u.yqm = newInviteCode(); u.smrz = "0";
        s.users.add(u);
        validCodes.remove(phone);
        return okMsg("註冊成功", null);
    }

    /** type 1 forgotten login password (no token); 2 login password, 3 second password (token; phone must be the user's). */
    Map<String, Object> repassword(Map<String, String> p, String token) {
        String type = p.get("type");
        User u;
        if ("1".equals(type)) {
            u = userByPhone(p.get("phone"));
            if (u == null) throw refuse("賬號不存在");
        } else if ("2".equals(type) || "3".equals(type)) {
            u = auth(token);
            if (!u.phone.equals(p.get("phone"))) throw refuse("手機號碼與當前賬號不符");
        } else throw refuse("參數錯誤");
        need(p, "pwd", "密碼不能為空");
        checkCode(u.phone, p.get("code"));
        if ("3".equals(type)) u.keypwd = p.get("pwd"); else u.pwd = p.get("pwd");
        validCodes.remove(u.phone);
        return okMsg("修改成功", null);
    }

    // ---- my page ----

    Map<String, Object> info(User u) {
        BigDecimal zzc = s.holdings.stream().filter(h -> h.uid == u.id).map(h -> h.jiazhi).reduce(BigDecimal.ZERO, BigDecimal::add);
        return map("username", u.username, "phone", u.phone, "sftype", u.sftype,
                "wia", money(u.wia), "cat", money(u.cat), "wf", money(u.wf), "zzc", money(zzc),
                "tgsy", money(u.tgsy), "ttsycount", money(u.ttsy), "ljsy", money(u.tgsy.add(u.ttsy)),
                "countlyjl", String.valueOf(s.orders.stream().filter(o -> o.buyer == u.id).count()),
                "countzrjl", String.valueOf(s.orders.stream().filter(o -> o.seller == u.id).count()));
    }

    Map<String, Object> tijiao(User u, Map<String, String> p) {
        if ("1".equals(u.smrz)) throw refuse("實名認證審核中，請耐心等待");
        if (!"0".equals(u.smrz)) throw refuse("您已完成實名認證");
        need(p, "xmname", "請輸入真實姓名");
        if (p.get("sfzhm").length() != 18) throw refuse("請輸入正確的身份證號");
        u.xmname = p.get("xmname"); u.sfzhm = p.get("sfzhm"); u.smrz = "1";
        return okMsg("提交成功，請耐心等待審核", null);
    }

    Map<String, Object> cardList(User u) {
        List<Object> rows = s.cards.stream().filter(c -> c.uid == u.id)
                .map(c -> (Object) map("id", c.id, "types", c.types, "renames", c.renames, "zhanghao", c.zhanghao, "states", c.states))
                .collect(Collectors.toList());
        return rows.isEmpty() ? envelope(2, "暫無銀行卡", rows) : ok(rows);
    }

    Map<String, Object> toggleCard(User u, Map<String, String> p) {
        Card c = s.cards.stream().filter(x -> x.uid == u.id && x.id == intParam(p, "id")).findFirst()
                .orElseThrow(() -> refuse("銀行卡不存在"));
        c.states = "0".equals(c.states) ? "1" : "0";
        return okMsg("0".equals(c.states) ? "已關閉" : "已打開", null);
    }

    Map<String, Object> addCard(User u, Map<String, String> p, Backend.Upload file) {
        if (!"0".equals(p.get("types")) && !"1".equals(p.get("types"))) throw refuse("請選擇收款方式");
        need(p, "renames", "請輸入賬戶名稱");
        need(p, "zhanghao", "請輸入賬號");
        if (file == null) throw refuse("請上傳收款二維碼");
        checkCode(u.phone, p.get("code"));
        Card c = new Card();
        c.id = nextId(s.cards, x -> x.id); c.uid = u.id; c.types = p.get("types"); c.renames = p.get("renames");
        c.zhanghao = p.get("zhanghao"); c.skewm = file.path; c.time = now();
        s.cards.add(c);
        validCodes.remove(u.phone);
        return okMsg("添加成功", null);
    }

    Map<String, Object> rollOut(User u, Map<String, String> p) {
        checkKeyPwd(u, p);
        User to = userByPhone(p.get("phone"));
        if (to == null) throw refuse("接收人不存在");
        if (to == u) throw refuse("不能轉給自己");
        BigDecimal x = amount(p.get("wfs"));
        if (x.compareTo(u.wf) > 0) throw refuse("超出可轉出數量（" + money(u.wf) + "）");
        u.wf = u.wf.subtract(x);
        to.wf = to.wf.add(x);
        addLedger(u.id, 3, x.negate(), "轉出給 " + to.phone);
        addLedger(to.id, 3, x, "來自 " + u.phone + " 轉入");
        return okMsg("轉出成功", null);
    }

    Map<String, Object> ledger(User u, Map<String, String> p) {
        int type = intParam(p, "type");
        BigDecimal count;
        switch (type) {
            case 1: count = u.wia; break;
            case 2: count = u.cat; break;
            case 3: count = u.wf; break;
            case 4: count = u.tgsy.add(u.ttsy); break;
            case 5: count = u.tgsy; break;
            default: throw refuse("參數錯誤");
        }
        List<Ledger> rows = s.ledger.stream().filter(l -> l.uid == u.id && l.type == type)
                .sorted(Comparator.comparingLong((Ledger l) -> l.time).thenComparingInt(l -> l.id).reversed())
                .collect(Collectors.toList());
        int page = page(p), size = s.config.pageSize, pages = pages(rows.size());
        // page 1 answers even when empty, so the balance (count) still shows; later pages past the end: code 2
        if (page > 1 && page > pages) return envelope(2, "暫無數據", null);
        List<Object> list = rows.stream().skip((long) (page - 1) * size).limit(size)
                .map(l -> (Object) map("id", l.id, "sliang", l.sliang, "cztime", time(l.time), "tyeps", l.tyeps))
                .collect(Collectors.toList());
        Map<String, Object> e = ok(map("count", money(count), "list", list));
        e.put("pages", pages);
        return e;
    }

    /** Sell earnings (type 1 推廣收益, 2 團隊收益): the amount becomes a listed block of the pet whose value range holds it. */
    Map<String, Object> sell(User u, Map<String, String> p) {
        int type = intParam(p, "type");
        if (type != 1 && type != 2) throw refuse("參數錯誤");
        checkKeyPwd(u, p);
        BigDecimal x = amount(p.get("number"));
        BigDecimal have = type == 1 ? u.tgsy : u.ttsy;
        if (x.compareTo(have) > 0) throw refuse("可出售收益不足（" + money(have) + "）");
        Pet pet = s.pets.stream().filter(pt -> x.compareTo(range(pt)[0]) >= 0 && x.compareTo(range(pt)[1]) <= 0)
                .findFirst().orElseThrow(() -> refuse("出售數量不在區塊價值範圍內"));
        String what = type == 1 ? "出售推廣收益" : "出售團隊收益";
        if (type == 1) {
            u.tgsy = u.tgsy.subtract(x);
            addLedger(u.id, 5, x.negate(), what);
        } else {
            u.ttsy = u.ttsy.subtract(x);
        }
        addLedger(u.id, 4, x.negate(), what);
        Holding h = new Holding();
        h.id = nextId(s.holdings, y -> y.id); h.uid = u.id; h.pet = pet.id; h.jiazhi = x; h.start = now();
        h.qkbh = "QK" + (30000 + h.id);
        s.holdings.add(h);
        return okMsg("出售成功，區塊 " + h.qkbh + " 已掛出待轉讓", null);
    }

    Map<String, Object> team(User u, Map<String, String> p) {
        int level = intParam(p, "type");
        if (level < 1 || level > 3) throw refuse("參數錯誤");
        Set<Integer> ring = Set.of(u.id);
        List<User> members = List.of();
        for (int i = 0; i < level; i++) {
            Set<Integer> up = ring;
            members = s.users.stream().filter(x -> x.inviter != null && up.contains(x.inviter)).collect(Collectors.toList());
            ring = members.stream().map(x -> x.id).collect(Collectors.toSet());
        }
        return paged(members, p, m -> map("username", m.username, "phone", m.phone, "jb", sftypeName(m.sftype)));
    }

    Map<String, Object> msgList(User u, Map<String, String> p) {
        int type = intParam(p, "type");
        if (type < 0 || type > 2) throw refuse("參數錯誤");
        List<Msg> rows = s.messages.stream().filter(m -> type == 0 || m.msgtype.equals(String.valueOf(type - 1)))
                .sorted(Comparator.comparingLong((Msg m) -> m.time).reversed()).collect(Collectors.toList());
        return paged(rows, p, m -> map("id", m.id, "addtime", time(m.time), "miaoshu", m.miaoshu, "msgtype", m.msgtype, "fmpic", url(m.fmpic)));
    }

    Map<String, Object> msgShow(User u, Map<String, String> p) {
        Msg m = s.messages.stream().filter(x -> x.id == intParam(p, "id")).findFirst().orElseThrow(() -> refuse("消息不存在"));
        readMsgs.add(u.id + ":" + m.id);
        return ok(map("title", m.title, "content", m.content, "addtime", time(m.time)));
    }

    // ---- market ----

    /** The newest notice this user has not opened yet (opening it with msgshow marks it read). */
    Map<String, Object> notice(User u) {
        return s.messages.stream().filter(m -> m.notice && !readMsgs.contains(u.id + ":" + m.id))
                .max(Comparator.comparingLong(m -> m.time))
                .map(m -> ok(map("id", m.id, "title", m.title, "miaoshu", m.miaoshu, "addtime", time(m.time))))
                .orElseGet(() -> envelope(2, "暫無公告", null));
    }

    /** cwstate: "4" breeding; "3" open for adoption; "2" opens within countdownSeconds (djstime left); "1" reserved; "0" can reserve. */
    String petState(User u, Pet pet) {
        if (pet.breeding) return "4";
        long left = pet.opensAt - now();
        if (left <= 0) return "3";
        if (left <= s.config.countdownSeconds) return "2";
        return reservation(u, pet) != null ? "1" : "0";
    }

    Reservation reservation(User u, Pet pet) {
        return s.reservations.stream().filter(r -> r.uid == u.id && r.pet == pet.id && !r.used).findFirst().orElse(null);
    }

    Map<String, Object> petList(User u) {
        List<Object> rows = new ArrayList<>();
        for (Pet pet : s.pets) {
            String st = petState(u, pet);
            rows.add(map("id", pet.id, "cwpic", url(pet.cwpic), "nickname", pet.nickname, "rankname", pet.rankname,
                    "jiazhi", pet.jiazhi, "lytime", time(pet.opensAt), "yyjqwf", money(pet.yyjqwf), "znhy", znhy(pet),
                    "wiabi", pet.wiabi, "catb", pet.catb, "djstime", "2".equals(st) ? pet.opensAt - now() : 0, "cwstate", st));
        }
        return rows.isEmpty() ? envelope(2, "暫無數據", rows) : ok(rows);
    }

    Map<String, Object> reserve(User u, Map<String, String> p) {
        Pet pet = pet(intParam(p, "id"));
        switch (petState(u, pet)) {
            case "1": throw refuse("您已預約");
            case "2": case "3": throw refuse("預約時間已過");
            case "4": throw refuse("繁殖中，暫不可預約");
        }
        if (u.wf.compareTo(pet.yyjqwf) < 0) throw refuse("微分不足");
        u.wf = u.wf.subtract(pet.yyjqwf);
        addLedger(u.id, 3, pet.yyjqwf.negate(), "預約 " + pet.nickname);
        Reservation r = new Reservation();
        r.id = nextId(s.reservations, x -> x.id); r.uid = u.id; r.pet = pet.id; r.time = now(); r.hfwf = pet.yyjqwf;
        s.reservations.add(r);
        return okMsg("預約成功", null);
    }

    /** Matches the user with a block of this pet listed by someone else; the fee is the reservation's, or charged now. */
    Map<String, Object> adopt(User u, Map<String, String> p) {
        Pet pet = pet(intParam(p, "id"));
        if (!"3".equals(petState(u, pet))) throw new Refusal(4, "未到領養時間");
        if (!"2".equals(u.smrz)) throw new Refusal(4, "請先完成實名認證");
        Reservation r = reservation(u, pet);
        if (r == null && u.wf.compareTo(pet.yyjqwf) < 0) throw new Refusal(4, "微分不足");
        Holding h = s.holdings.stream().filter(x -> x.pet == pet.id && x.uid != u.id && "0".equals(x.statetyps) && activeOrder(x) == null)
                .findFirst().orElseThrow(() -> new Refusal(4, "領養失敗，區塊已被搶完"));
        BigDecimal fee = pet.yyjqwf;
        if (r != null) {
            r.used = true; fee = r.hfwf;
        } else {
            u.wf = u.wf.subtract(fee);
            addLedger(u.id, 3, fee.negate(), "領養 " + pet.nickname);
        }
        Order o = new Order();
        o.id = nextId(s.orders, x -> x.id); o.holding = h.id; o.seller = h.uid; o.buyer = u.id; o.hfwf = fee; o.created = now();
        s.orders.add(o);
        return okMsg("領養成功，請在" + s.config.payMinutes + "分鐘內付款", null);
    }

    // ---- records: the user as adopter (buyer) ----

    Map<String, Object> adopting(User u, Map<String, String> p) {
        return paged(orders(o -> o.buyer == u.id && ("0".equals(o.state) || "1".equals(o.state))), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "lytime", time(o.created), "state", o.state, "dktime", time(o.paid), "lasttime", payLeft(o));
        });
    }

    Map<String, Object> adoptingShow(User u, Map<String, String> p) {
        Order o = order(p, x -> x.buyer == u.id);
        Map<String, Object> d = detail(o);
        d.put("zrphone", user(o.seller).phone);
        return ok(d);
    }

    Map<String, Object> payShow(User u, Map<String, String> p) {
        Order o = order(p, x -> x.buyer == u.id);
        User seller = user(o.seller);
        return ok(map("hfwf", money(o.hfwf), "zrf", seller.username, "zrphone", seller.phone,
                "qkje", money(holding(o).jiazhi), "zrfsk", payeeCards(seller)));
    }

    Map<String, Object> pay(User u, Map<String, String> p, Backend.Upload proof) {
        Order o = order(p, x -> x.buyer == u.id);
        if (!"0".equals(o.state)) throw refuse("該訂單已付款");
        if (payLeft(o) <= 0) throw refuse("付款已超時");
        checkKeyPwd(u, p);
        if (proof == null) throw refuse("請上傳付款憑證");
        o.state = "1"; o.paid = now(); o.fkpic = proof.path;
        return okMsg("付款成功，等待對方確認收款", null);
    }

    Map<String, Object> adopted(User u, Map<String, String> p) {
        return paged(orders(o -> o.buyer == u.id && "2".equals(o.state)), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "hdsy", money(h.jiazhi.multiply(pet.rate)), "lytime", time(o.created));
        });
    }

    Map<String, Object> adoptedShow(User u, Map<String, String> p) {
        Order o = order(p, x -> x.buyer == u.id);
        Map<String, Object> d = detail(o);
        d.put("zrfphone", user(o.seller).phone);
        return ok(d);
    }

    Map<String, Object> adoptCancelled(User u, Map<String, String> p) {
        return paged(orders(o -> o.buyer == u.id && ("3".equals(o.state) || "4".equals(o.state))), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "lytime", time(o.created), "dktime", time(o.paid), "sfcontent", o.sfcontent, "liststate", "3".equals(o.state) ? "0" : "1");
        });
    }

    /** Fields shared by lyzshow and ylyshow (the seller's phone is named differently in each). */
    Map<String, Object> detail(Order o) {
        Holding h = holding(o); Pet pet = pet(h.pet);
        User seller = user(o.seller), buyer = user(o.buyer);
        return map("qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                "lytime", time(o.created), "dktime", time(o.paid), "zrf", seller.username, "lyf", buyer.username,
                "lyphone", buyer.phone, "qkstate", ORDER_STATES[Integer.parseInt(o.state)], "state", o.state,
                "fkpic", url(o.fkpic), "shzhs", payeeCards(seller));
    }

    // ---- records: the user as transferring party (seller) ----

    Map<String, Object> toBeTransferred(User u, Map<String, String> p) {
        List<Holding> rows = s.holdings.stream().filter(h -> h.uid == u.id && activeOrder(h) == null)
                .sorted(Comparator.comparingLong((Holding h) -> h.start).reversed()).collect(Collectors.toList());
        return paged(rows, p, h -> {
            Pet pet = pet(h.pet);
            return map("id", h.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "rankname", pet.rankname, "jiazhi", money(h.jiazhi),
                    "lystarttime", time(h.start), "lysendtime", time(h.start + pet.days * 86400L), "statetyps", h.statetyps);
        });
    }

    Map<String, Object> transferring(User u, Map<String, String> p) {
        return paged(orders(o -> o.seller == u.id && ("0".equals(o.state) || "1".equals(o.state))), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            long confirmLeft = o.paid == null ? 0 : Math.max(0, o.paid + s.config.appealHours * 3600 - now());
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "zrtimes", time(o.created), "ddstats", o.state, "dktime", time(o.paid), "lasttime", payLeft(o), "lastqrtime", confirmLeft);
        });
    }

    Map<String, Object> transferringShow(User u, Map<String, String> p) {
        Order o = order(p, x -> x.seller == u.id);
        Map<String, Object> d = sellerDetail(o);
        d.put("ddstats", o.state);
        return ok(d);
    }

    Map<String, Object> transferred(User u, Map<String, String> p) {
        return paged(orders(o -> o.seller == u.id && "2".equals(o.state)), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "zrtimes", time(o.created), "dktime", time(o.paid), "qrtime", time(o.confirmed));
        });
    }

    Map<String, Object> transferredShow(User u, Map<String, String> p) {
        Order o = order(p, x -> x.seller == u.id);
        Map<String, Object> d = sellerDetail(o);
        d.put("qrtime", time(o.confirmed));
        return ok(d);
    }

    Map<String, Object> transferCancelled(User u, Map<String, String> p) {
        return paged(orders(o -> o.seller == u.id && ("3".equals(o.state) || "4".equals(o.state))), p, o -> {
            Holding h = holding(o); Pet pet = pet(h.pet);
            long left = "3".equals(o.state) && o.appealed != null ? Math.max(0, o.appealed + s.config.appealHours * 3600 - now()) : 0;
            return map("id", o.id, "qkbh", h.qkbh, "qkmname", pet.nickname, "jiazhi", money(h.jiazhi), "znhy", znhy(pet),
                    "lytime", time(o.created), "dktime", time(o.paid), "sfcontent", o.sfcontent, "lastqrtime", left,
                    "liststate", "3".equals(o.state) ? "0" : "1");
        });
    }

    Map<String, Object> sellerDetail(Order o) {
        Holding h = holding(o); User buyer = user(o.buyer);
        return map("wybh", h.qkbh, "nickname", pet(h.pet).nickname, "cwdqjz", money(h.jiazhi), "lyr", buyer.username,
                "lyrphone", buyer.phone, "qianggoutime", time(o.created), "dktime", time(o.paid), "zzpzpic", url(o.fkpic));
    }

    /** The seller confirms receipt: the block passes to the adopter, who starts earning and gets the pet's WIA/CAT reward. */
    Map<String, Object> confirm(User u, Map<String, String> p) {
        Order o = order(p, x -> x.seller == u.id);
        if ("0".equals(o.state)) throw refuse("對方尚未付款");
        if (!"1".equals(o.state)) throw refuse("訂單狀態已變更");
        o.state = "2"; o.confirmed = now();
        Holding h = holding(o); Pet pet = pet(h.pet); User buyer = user(o.buyer);
        h.uid = buyer.id; h.start = now(); h.statetyps = "2";
        BigDecimal wia = new BigDecimal(pet.wiabi), cat = new BigDecimal(pet.catb);
        buyer.wia = buyer.wia.add(wia);
        buyer.cat = buyer.cat.add(cat);
        addLedger(buyer.id, 1, wia, "領養獎勵 " + pet.nickname);
        addLedger(buyer.id, 2, cat, "領養獎勵 " + pet.nickname);
        return okMsg("確認成功", null);
    }

    Map<String, Object> appeal(User u, Map<String, String> p) {
        Order o = order(p, x -> x.seller == u.id);
        if ("0".equals(o.state)) throw refuse("對方尚未付款");
        if (!"1".equals(o.state)) throw refuse("訂單狀態已變更");
        need(p, "sstext", "請輸入申訴內容");
        o.state = "3"; o.appealed = now(); o.sfcontent = p.get("sstext");
        return okMsg("申訴已提交", null);
    }

    Map<String, Object> reservations(User u, Map<String, String> p) {
        List<Reservation> rows = s.reservations.stream().filter(r -> r.uid == u.id)
                .sorted(Comparator.comparingLong((Reservation r) -> r.time).reversed()).collect(Collectors.toList());
        return paged(rows, p, r -> map("nickname", pet(r.pet).nickname, "yuyuetime", time(r.time), "hfwf", money(r.hfwf)));
    }

    /** A top-up order with its payment proof: a pending 微分 row; the balance changes only once someone approves it. */
    Map<String, Object> topUp(User u, Map<String, String> p, Backend.Upload proof) {
        int czje;
        try { czje = Integer.parseInt(p.get("czje")); } catch (NumberFormatException e) { czje = 0; }
        if (czje <= 0) throw refuse("請輸入充值金額");
        need(p, "zfzh", "請輸入支付賬號");
        if (proof == null) throw refuse("請上傳支付憑證");
        Topup t = new Topup();
        t.id = nextId(s.topups, x -> x.id); t.uid = u.id; t.czje = czje; t.zfzh = p.get("zfzh"); t.zfpz = proof.path; t.time = now();
        s.topups.add(t);
        addLedger(u.id, 3, BigDecimal.valueOf(czje), "充值（審核中）");
        return okMsg("提交成功，請等待審核", null);
    }

    // ---- helpers ----

    User auth(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new Refusal(3, "請先登錄");
        User u = user(id);
        if (!"0".equals(u.isstop)) throw new Refusal(3, "您的賬號已被封停，請聯繫管理員");
        return u;
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(validCodes.get(phone))) throw refuse("驗證碼錯誤");
    }

    void checkKeyPwd(User u, Map<String, String> p) {
        if (!u.keypwd.equals(p.get("keypwd"))) throw refuse("二級密碼錯誤");
    }

    static void need(Map<String, String> p, String key, String msg) {
        if (p.get(key).isEmpty()) throw refuse(msg);
    }

    static BigDecimal amount(String text) {
        try {
            BigDecimal x = new BigDecimal(text.trim());
            if (x.signum() > 0) return x;
        } catch (NumberFormatException ignored) {
        }
        throw refuse("請輸入正確的數量");
    }

    static int intParam(Map<String, String> p, String key) {
        try { return Integer.parseInt(p.get(key)); } catch (NumberFormatException e) { return -1; }
    }

    static int page(Map<String, String> p) {
        return Math.max(1, intParam(p, "page"));
    }

    int pages(int rows) {
        return (rows + s.config.pageSize - 1) / s.config.pageSize;
    }

    /** One page of rows with "pages"; code 2 for an empty list or a page past the last. */
    <T> Map<String, Object> paged(List<T> rows, Map<String, String> p, Function<T, Object> row) {
        int page = page(p), size = s.config.pageSize;
        if (page > pages(rows.size())) return envelope(2, "暫無數據", new ArrayList<>());
        Map<String, Object> e = ok(rows.stream().skip((long) (page - 1) * size).limit(size).map(row).collect(Collectors.toList()));
        e.put("pages", pages(rows.size()));
        return e;
    }

    List<Order> orders(Predicate<Order> f) {
        return s.orders.stream().filter(f).sorted(Comparator.comparingLong((Order o) -> o.created).reversed()).collect(Collectors.toList());
    }

    Order order(Map<String, String> p, Predicate<Order> mine) {
        int id = intParam(p, "id");
        return s.orders.stream().filter(o -> o.id == id && mine.test(o)).findFirst().orElseThrow(() -> refuse("記錄不存在"));
    }

    Order activeOrder(Holding h) {
        return s.orders.stream().filter(o -> o.holding == h.id && Set.of("0", "1", "3").contains(o.state)).findFirst().orElse(null);
    }

    List<Object> payeeCards(User seller) {
        return s.cards.stream().filter(c -> c.uid == seller.id && "1".equals(c.states))
                .map(c -> (Object) map("id", c.id, "uid", c.uid, "types", c.types, "zhanghao", c.zhanghao, "renames", c.renames,
                        "skewm", url(c.skewm), "addtime", time(c.time), "states", c.states))
                .collect(Collectors.toList());
    }

    long payLeft(Order o) {
        return "0".equals(o.state) ? Math.max(0, o.created + s.config.payMinutes * 60 - now()) : 0;
    }

    void addLedger(int uid, int type, BigDecimal x, String what) {
        Ledger l = new Ledger();
        l.id = nextId(s.ledger, y -> y.id); l.uid = uid; l.type = type; l.sliang = x; l.tyeps = what; l.time = now();
        s.ledger.add(l);
    }

    User user(int id) {
        return s.users.stream().filter(u -> u.id == id).findFirst().orElseThrow(() -> refuse("用戶不存在"));
    }

    User userByPhone(String phone) {
        return s.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    Pet pet(int id) {
        return s.pets.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> refuse("寵物不存在"));
    }

    Holding holding(Order o) {
        return s.holdings.stream().filter(h -> h.id == o.holding).findFirst().orElseThrow(() -> refuse("區塊不存在"));
    }

    static BigDecimal[] range(Pet pet) {
        String[] a = pet.jiazhi.split("-");
        return new BigDecimal[]{new BigDecimal(a[0].trim()), new BigDecimal(a[a.length - 1].trim())};
    }

    static String znhy(Pet pet) {
        return pet.days + "天/" + pet.rate.movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    static String sftypeName(String sftype) {
        try { return SFTYPES[Integer.parseInt(sftype)]; } catch (RuntimeException e) { return SFTYPES[0]; }
    }

    String newInviteCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
            if (s.users.stream().noneMatch(u -> b.toString().equalsIgnoreCase(u.yqm))) return b.toString();
        }
    }

    static <T> int nextId(List<T> list, Function<T, Integer> id) {
        return list.stream().map(id).max(Integer::compare).orElse(0) + 1;
    }

    String url(String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : base + path;
    }

    static String money(BigDecimal x) {
        return x.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(Long epochSeconds) {
        return epochSeconds == null ? "" : TIME.format(Instant.ofEpochSecond(epochSeconds));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return envelope(0, "成功", data);
    }

    static Map<String, Object> okMsg(String msg, Object data) {
        return envelope(0, msg, data);
    }

    String lastCode(String phone) {
        return phone == null ? null : lastCodes.get(phone);
    }
}
