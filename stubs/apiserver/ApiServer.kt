/*
 * Stand-in for the app's HTTP API server (the real one can't be had): a small JDK HttpServer on 127.0.0.1 that
 * answers the endpoints of com.fenlabex.common.repo.ApiService the jobs call. It keeps real state in memory
 * (accounts, device accounts, passwords, tokens read from the Authorization header, sessions, SMS codes, orders and
 * charges, notification read flags, router bindings, face checks, logs counted) and computes each answer from the
 * request. Seed data (lines with their connect configs, goods, static data, notifications, gifts, banners, calling
 * codes, clash rules, route lists, app data) are the JSON files in data/ beside this file; "{base}" in them becomes
 * this server's base URL. The other files there (the app update's package, the pop-up's picture) are served as they
 * are under download/. Replies carry "code":0 on success; business errors are HTTP 200 with their code and
 * "error". Charges, subscriptions and face checks stay unpaid / inactive / uncertified unless a test's own call
 * (markChargePaid, markSubscriptionActive, certifyFace) says otherwise.
 *
 * Start: ApiServer.start() (free port) or `main` (port as the first argument); point the app at `baseUrl` with the
 * system property fenlabex.api.url.
 */
package apiserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

class ApiServer private constructor(private val http: HttpServer) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    class User(
        val id: Int, var username: String, var password: String, var isDevice: Boolean,
        var deviceId: String? = null, var email: String = "", var phone: String = "", var cc: String = "",
    ) {
        val createdAt = System.currentTimeMillis()
        var expireAt = createdAt  // never VIP: expired at registration
        var emailVerified = false
        var realname = false
        var passwordSetup = !isDevice
        val devicePassword = password.takeIf { isDevice }  // the device's own credentials keep working after setup
    }

    class Session(val id: String, val token: String, val user: User, val model: String, val device: String, val mac: String) {
        var activeAt = System.currentTimeMillis() / 1000
    }

    class Order(val id: Int, val user: User, val good: JsonObject, val quantity: Int, val nickname: String) {
        var state = "unpaid"  // the app's order states (OrderItem): unpaid, finished, delivered
        var chargeId = 0
        val createdAt = System.currentTimeMillis()
    }

    class Charge(val id: Int, val order: Order, val channel: String, val autorenew: Int) {
        var paid = false
        var claimPaid = false
        var receipt = ""
    }

    class Subscription(val id: Int, val ref: String, val user: User, val good: JsonObject, val paypal: Boolean) {
        var active = false
    }

    class Router(val id: Int, val user: User, val model: String, val uuid: String)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val users = mutableListOf<User>()
    private val sessions = mutableListOf<Session>()
    private val codes = mutableMapOf<String, String>()       // phone or e-mail -> last code / reset token sent
    private val resetTokens = mutableMapOf<String, User>()
    private val orders = mutableListOf<Order>()
    private val charges = mutableListOf<Charge>()
    private val subscriptions = mutableListOf<Subscription>()
    private val readNotifications = mutableMapOf<Int, MutableSet<Int>>()
    private val routers = mutableListOf<Router>()
    private val faceChecks = mutableMapOf<String, Pair<User, Boolean>>()
    private val qrCodes = mutableMapOf<String, String?>()   // qrid -> device, confirmed when removed
    private val huaweiBindings = mutableMapOf<String, User>()
    private val boosts = mutableMapOf<String, Int>()          // boostSession -> line id
    private val popupsTaken = mutableSetOf<String>()
    private val usedCdKeys = mutableSetOf<String>()
    private var nextId = 1

    /** Feedback received (contact, msg), in order. */
    val feedbacks = mutableListOf<Pair<String, String>>()

    /** The tabs the static data opens (open_tab_menu), when a test sets it; else the seed's. */
    @Volatile var openTabMenu: Int? = null

    /** Log posts received (api/2/log, connection-info, hotspot events). */
    @Volatile var logCount = 0
        private set

    /** A file of data/ (the class path's apiserver/data/, else the source folder), or null. */
    private fun file(name: String): ByteArray? = ApiServer::class.java.getResourceAsStream("/apiserver/data/$name")?.use { it.readBytes() }
        ?: File("stubs/apiserver/data/$name").takeIf { it.isFile }?.readBytes()

    private fun seed(name: String): JsonElement = JsonParser.parseString(file(name)!!.decodeToString().replace("{base}", baseUrl))

    private val lines by lazy { seed("lines.json").asJsonArray.map { it.asJsonObject } }
    private val goods by lazy { seed("goods.json").asJsonObject }
    private val app by lazy { seed("app.json").asJsonObject }

    // ---- what tests read and set ----

    /** The last SMS code (by phone) or e-mail reset token (by e-mail) sent, or null. */
    @Synchronized fun lastCode(phoneOrEmail: String): String? = codes[phoneOrEmail]

    /** Marks a charge paid: its order is paid and the buyer's VIP time grows by the goods' service days. */
    @Synchronized fun markChargePaid(chargeId: Int) {
        val charge = charges.first { it.id == chargeId }
        if (charge.paid) return
        charge.paid = true
        charge.order.state = "finished"
        extend(charge.order.user, charge.order.good["service_days"].asInt * charge.order.quantity)
    }

    /** Marks a PayPal subscription (by subscription_id) or WeChat contract (by contract_code) active. */
    @Synchronized fun markSubscriptionActive(ref: String) {
        val sub = subscriptions.first { it.ref == ref }
        if (!sub.active) extend(sub.user, sub.good["service_days"].asInt)
        sub.active = true
    }

    /** Marks a face verification (verify_id from face/init) certified. */
    @Synchronized fun certifyFace(verifyId: String) {
        val (user, _) = faceChecks.getValue(verifyId)
        faceChecks[verifyId] = user to true
        user.realname = true
    }

    /** Connect sessions not ended by a disconnect yet: boostSession -> line id. */
    @Synchronized fun openSessions(): Map<String, Int> = boosts.toMap()

    /** A QR login as another device would show it; returns the qrid to scan. */
    @Synchronized fun newQrLogin(device: String): String = "qr-${nextId++}".also { qrCodes[it] = device }

    fun stop() = http.stop(0)

    private fun extend(user: User, days: Int) {
        user.expireAt = maxOf(user.expireAt, System.currentTimeMillis()) + days * 86_400_000L
    }

    // ---- request handling ----

    private inner class Req(val ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.rawPath.trim('/')
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            dec(k) to dec(v)
        }
        val body: JsonObject = ex.requestBody.use { it.readBytes().decodeToString() }.let {
            if (it.isBlank()) JsonObject() else runCatching { JsonParser.parseString(it).asJsonObject }.getOrElse { JsonObject() }
        }
        val session: Session? = ex.requestHeaders.getFirst("Authorization")?.substringAfterLast(' ')
            ?.let { t -> sessions.firstOrNull { it.token == t } }?.also { it.activeAt = System.currentTimeMillis() / 1000 }
        val user get() = session?.user ?: throw Reply(err(20001, "token invalid"))

        fun s(name: String): String? = body[name]?.takeIf { !it.isJsonNull }?.asString ?: query[name]
        fun need(name: String): String = s(name)?.takeIf { it.isNotEmpty() } ?: throw Reply(err(40004, "$name is required"))
        private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    }

    private class Reply(val json: Any, val status: Int = 200) : RuntimeException(null, null, false, false)

    private fun handle(ex: HttpExchange) {
        val (status, json) = try {
            synchronized(this) { 200 to route(Req(ex)) }
        } catch (r: Reply) {
            r.status to r.json
        } catch (e: Exception) {
            500 to mapOf("code" to -2, "error" to (e.message ?: e.toString()))
        }
        val bytes = json as? ByteArray ?: gson.toJson(json).toByteArray()
        ex.responseHeaders.add("Content-Type", if (json is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> = linkedMapOf<String, Any?>("code" to 0) + fields

    private fun data(value: Any?) = ok("data" to value, "status" to "success", "error" to null, "errors" to null)

    private fun err(code: Int, message: String) = mapOf("code" to code, "status" to "error", "error" to message, "errors" to listOf(message))

    private fun fail(code: Int, message: String): Nothing = throw Reply(err(code, message))

    private fun route(r: Req): Any {
        val p = r.path
        val seg = p.split('/')
        return when ("${r.method} $p") {
            // accounts
            "POST api/1/app/user/register" -> registerDevice(r)
            "POST api/1/login" -> login(r)
            "POST api/2/signin/huawei" -> huawei(r)
            "POST api/1/user/smscode1" -> data(sendSms(r))
            "GET api/2/captcha" -> data(mapOf("captcha_type" to "slide", "verify_url" to "${baseUrl}captcha/slide")) // the page's JS bridge call is the host's part
            "POST api/1/user/setup" -> data(setup(r))
            "GET api/1/user/misc-info" -> ok(*misc(r.user))
            "POST api/1/user/binding" -> binding(r)
            "POST api/1/user/email" -> { r.user; r.need("email"); ok("mailing" to true) }
            "POST api/1/user/change-password" -> changePassword(r)
            "POST api/1/user/set-password" -> { r.user.password = r.need("password"); r.user.passwordSetup = true; ok() }
            "POST api/1/user/forget-password" -> forgetPassword(r)
            "POST api/1/user/reset-password" -> resetPassword(r)
            "POST api/1/logout" -> { sessions.remove(r.session ?: fail(20001, "token invalid")); ok() }
            "POST api/1/user/delete" -> { val u = r.user; users.remove(u); sessions.removeAll { it.user == u }; deviceAgain(u); ok() }
            "GET api/1/user/sessions" -> ok("list" to sessions.filter { it.user == r.user }.map {
                mapOf("model" to it.model, "device" to it.device, "active_at" to it.activeAt, "mac" to it.mac, "session" to it.id)
            })
            "DELETE api/1/user/sessions" -> {
                val u = r.user
                if (!sessions.removeIf { it.user == u && it.id == r.need("session") }) fail(40019, "no such session")
                ok()
            }
            "GET api/1/user/qr/scan" -> ok("device" to (qrCodes[r.need("qrid")] ?: fail(40014, "invalid or expired QR code")),
                "expire_at" to System.currentTimeMillis() / 1000 + 300)
            "POST api/1/user/qr/scan" -> { r.user; qrCodes.remove(r.need("qrid")) ?: fail(40014, "invalid or expired QR code"); ok() }
            "POST api/1/user/face/init" -> faceInit(r)
            "POST api/1/user/face/query" -> ok("certify_state" to if (faceChecks[r.need("certify_id")]?.second == true) 1 else 0)
            "POST api/1/app/feedbacks" -> { feedbacks += r.need("contact") to r.need("msg"); ok() }
            // lines
            "GET api/2/line" -> ok("lines" to lines.map { l -> JsonObject().also { o -> l.entrySet().filter { it.key != "connect" }.forEach { o.add(it.key, it.value) } } })
            "POST api/2/line/connectmultiple" -> connect(r, null)
            "POST api/1/app/gps-allow" -> gpsAllow(r)
            "GET api/1/app/clash_rule" -> seed("clash_rules.json").asJsonObject.apply { addProperty("code", 0) }
            "POST api/2/log", "POST api/2/log/connection-info", "POST api/1/hotspot/event" -> { logCount++; ok() }
            // purchase
            "GET api/1/goods" -> goods.deepCopy().apply { addProperty("code", 0) }
            "POST api/1/orders" -> ok("order" to orderJson(newOrder(r.user, good(r.need("goods_id").toDouble().toInt()), r.s("quantity")?.toDouble()?.toInt() ?: 1, r.s("nickname") ?: "")))
            "GET api/1/orders" -> ordersPage(r)
            "GET api/2/order/transactions" -> subscriptions.filter { it.user == r.user && it.active }.map { s ->
                mapOf("amount" to s.good["present_price"].asDouble / 100, "created_at" to "", "start_time" to 0, "end_time" to 0, "sub_id" to s.ref,
                    "title" to s.good["name"].asString, "transaction_id" to "T-${s.id}", "type" to if (s.paypal) "paypal" else "wechat")
            }.let { ok("list" to it, "total" to it.size) }
            "POST api/2/charges" -> createCharge(r)
            "POST api/1/charges/subscription/paypal" -> data(subscriptionJson(newSubscription(r, "good_id", true)))
            "GET api/1/charges/subscription/paypal" -> data(subscriptionJson(subscription(r, "subscription_id")))
            "POST api/1/charges/subscription/wechat" -> data(subscriptionJson(newSubscription(r, "goods_id", false)))
            "GET api/1/charges/subscription/wechat" -> data(subscriptionJson(subscription(r, "contract_code")))
            // messages and app data
            "GET api/1/app/notifications" -> notifications(r)
            "GET api/1/app/notifications/statistics" -> ok("notification_number" to notificationList(r.session?.user).count { !it.second }, "ticket_number" to 0)
            "POST api/1/app/notifications/read" -> {
                val id = r.need("notification_id").toDouble().toInt()
                if (notificationList(null).none { it.first["id"].asInt == id }) fail(-3, "no such notification")
                readNotifications.getOrPut(r.user.id) { mutableSetOf() } += id
                ok()
            }
            "GET api/1/app/static-data" -> seed("static_data.json").asJsonObject.apply { addProperty("code", 0); openTabMenu?.let { addProperty("open_tab_menu", it) } }
            "GET api/1/app/links" -> ok("url" to app["links"])
            "GET api/1/ip" -> ok("ip" to r.ex.remoteAddress.address.hostAddress, "location" to app["ip_location"].asString)
            "GET api/1/app/calling-code" -> seed("calling_codes.json").asJsonObject.apply { addProperty("code", 0) }
            "GET api/2/internal-ads" -> ok("list" to seed("banners.json"))
            "GET api/1/app/popups" -> ok("list" to app["popups"])
            "GET api/1/app/ads-config" -> ok("ad_list" to app["ad_list"])
            "GET api/1/app/update-info" -> updateInfo(r)
            "GET api/1/app/gifts" -> ok("list" to seed("gifts.json").asJsonArray.map { g -> g.asJsonObject.let { mapOf("id" to it["id"], "name" to it["name"], "banner" to it["banner"]) } })
            "GET api/1/hotspot/categories" -> ok("list" to app["hotspot_categories"])
            "POST api/1/hotspot/rand" -> hotspots(r)
            "GET api/1/user/router" -> ok("list" to routers.filter { it.user == r.user }.map {
                mapOf("id" to it.id, "is_online" to true, "model" to it.model, "fenlabex_id" to fenlabexId(it.user), "uuid" to it.uuid)
            })
            "POST api/1/user/router/bind" -> bindRouter(r)
            "POST api/1/user/router/unbind" -> {
                val id = r.need("id").toDouble().toInt()
                if (!routers.removeIf { it.id == id && it.user == r.user }) fail(-3, "no such router")
                ok()
            }
            "GET api/2/app/sts" -> ok("credentials" to mapOf("AccessKeyId" to "STS.local-${r.need("scope")}", "AccessKeySecret" to "local-secret",
                "Expiration" to iso(System.currentTimeMillis() + 3_600_000), "SecurityToken" to UUID.randomUUID().toString()))
            "POST site/vip/cd-key-client" -> redeem(r)
            "GET check" -> ok("message" to "success")
            else -> when {
                r.method == "POST" && seg.size == 5 && p.startsWith("api/2/line/connect/") -> connect(r, seg[4].toInt())
                r.method == "POST" && seg.size == 5 && p.startsWith("api/2/line/disconnect/") -> disconnect(r, seg[4].toInt())
                r.method == "PATCH" && seg.size == 4 && p.startsWith("api/1/charges/") -> patchCharge(r, seg[3].toInt())
                r.method == "GET" && seg.size == 4 && p.startsWith("api/1/charges/") -> ok("charge" to charge1Json(charge(r, seg[3].toInt())))
                r.method == "GET" && seg.size == 5 && p.startsWith("api/1/app/gifts/") -> giftDetail(seg[4].toInt())
                r.method == "POST" && seg.size == 5 && p.startsWith("api/1/orders/gifts/") -> orderGift(r, seg[4].toInt())
                r.method == "POST" && seg.size == 5 && p.startsWith("api/1/user/popups/") -> { r.user; popupsTaken += seg[4]; ok("duration" to 86_400) }
                r.method == "GET" && seg.size == 2 && seg[0] == "download" -> file(seg[1]) ?: throw Reply(err(-3, "no file ${seg[1]}"), 404)
                r.method == "GET" && seg.size == 4 && p.startsWith("api/1/route-info/") ->
                    (seed("route_info.json").asJsonObject[seg[3]] ?: fail(-3, "no route list ${seg[3]}")).asJsonObject.apply { addProperty("code", 0) }
                else -> throw Reply(err(-3, "not found: ${r.method} $p"), 404)
            }
        }
    }

    // ---- accounts ----

    private fun fenlabexId(u: User) = 100_000 + u.id

    private fun registerDevice(r: Req): Any {
        val deviceId = r.need("id")
        val user = users.firstOrNull { it.deviceId == deviceId }?.also { if (!it.isDevice) fail(40007, "this device is already registered") }
            ?: nextId++.let { User(it, "d${10_000 + it}", randomText(12), true, deviceId) }.also { users += it }
        return ok("username" to user.username, "password" to user.password)
    }

    /** A deleted account's device logs in again with its own credentials, to a new device account. */
    private fun deviceAgain(u: User) {
        val password = u.devicePassword ?: return
        users += User(nextId++, u.username, password, true, u.deviceId)
    }

    private fun login(r: Req): Any {
        val user = when (val by = r.need("auth_by")) {
            "username" -> users.firstOrNull { it.username == r.need("username") }
            "email" -> users.firstOrNull { it.email.isNotEmpty() && it.email.equals(r.need("email"), true) }
            "mobile" -> byPhone(r.need("phone"))
            "sms_code" -> {
                useCode(r.need("phone"), r.need("sms_code"))
                byPhone(r.need("phone")) ?: User(nextId++, "m${r.need("phone")}", "", false, null, phone = r.need("phone"), cc = r.s("cc") ?: "")
                    .also { it.passwordSetup = false; users += it }
            }
            else -> fail(20003, "unsupported auth_by $by")
        }
        val password = r.s("password")
        val known = password == user?.password || (r.s("auth_by") == "username" && password != null && password == user?.devicePassword)
        if (user == null || (r.s("auth_by") != "sms_code" && !known)) fail(40001, "wrong account or password")
        return ok(*loginFields(user, newSession(r, user)))
    }

    private fun newSession(r: Req, user: User): Session {
        val mine = sessions.filter { it.user == user }
        if (mine.size >= app["max_devices"].asInt) {
            if (r.s("autokick") != "1") fail(20010, "device limit reached, remove a device and try again")
            sessions.remove(mine.minBy { it.activeAt })
        }
        return Session("s${nextId++}", randomText(32), user, r.s("model") ?: "", r.s("device") ?: "", r.s("mac") ?: "").also { sessions += it }
    }

    private fun loginFields(u: User, s: Session): Array<Pair<String, Any?>> =
        misc(u).filter { it.first in LOGIN_FIELDS }.toTypedArray() +
            ("token" to mapOf("access_token" to s.token, "exp" to (System.currentTimeMillis() / 1000 + 30 * 86_400), "token_type" to "Bearer"))

    private fun misc(u: User): Array<Pair<String, Any?>> {
        val now = System.currentTimeMillis()
        val left = maxOf(0L, u.expireAt - now)
        val vip = left > 0
        val newUser = orders.none { it.user == u } && now - u.createdAt < 86_400_000
        return arrayOf(
            "user_id" to u.id, "ads_free" to vip, "ads_free_before" to date(u.expireAt), "ads_free_before_time" to (u.expireAt / 1000).toInt(),
            "ads_remaining_days" to (left / 86_400_000).toInt(), "cc" to u.cc, "default_protocol" to "SS", "email" to u.email,
            "email_verified" to u.emailVerified, "expire_at" to date(u.expireAt), "expire_at_time" to u.expireAt / 1000, "expired" to !vip,
            "google_subscription_status" to 0, "is_device_login" to u.isDevice, "is_pro_user" to vip, "is_realname" to u.realname,
            "is_face_verification" to u.realname, "nick" to u.username, "password_setup" to u.passwordSetup, "phone" to u.phone,
            "realname_grace_state" to 0, "remaining_days" to (left / 86_400_000).toInt(), "remaining_seconds" to (left / 1000).toInt(),
            "fenlabex_id" to fenlabexId(u), "is_new_user" to newUser, "is_need_gps_dialog" to false, "is_new" to newUser,
            "is_today_new_user" to newUser,
        )
    }

    private fun byPhone(phone: String) = users.firstOrNull { it.phone.isNotEmpty() && it.phone == phone }

    private fun useCode(key: String, code: String) {
        if (codes[key] == null || codes[key] != code) fail(40051, "verification code invalid or expired")
        codes.remove(key)
    }

    private fun sendSms(r: Req): Map<String, Any?> {
        val phone = r.need("phone")
        val action = r.need("action")
        if (action == "register" && byPhone(phone) != null) fail(40007, "this phone is already registered")
        if (action == "forget" && byPhone(phone) == null) fail(40050, "no account with this phone")
        codes[phone] = (100_000 + Random.nextInt(900_000)).toString()
        return ok()
    }

    private fun setup(r: Req): Map<String, Any?> {
        val phone = r.need("phone")
        if (byPhone(phone) != null) fail(40007, "this phone is already registered")
        useCode(phone, r.need("sms_code"))
        val current = r.session?.user
        val user = if (r.s("action") == "setup" && current?.isDevice == true) current else User(nextId++, "m$phone", "", false).also { users += it }
        user.apply { isDevice = false; this.phone = phone; cc = r.s("cc") ?: ""; password = r.need("password"); passwordSetup = true }
        r.s("email")?.let { user.email = it }
        return ok("mailing" to (r.s("email") != null), "mailing_msg" to if (r.s("email") != null) "A verification mail was sent" else "")
    }

    private fun binding(r: Req): Any {
        val user = r.user
        val email = r.s("email")
        if (email != null) {
            if (users.any { it != user && it.email.equals(email, true) }) fail(40005, "this e-mail is already used")
            user.email = email
            user.emailVerified = false
            return ok()
        }
        val phone = r.need("phone")
        if (byPhone(phone)?.let { it != user } == true) fail(40007, "this phone is already registered")
        useCode(phone, r.need("sms_code"))
        user.phone = phone
        user.cc = r.s("cc") ?: ""
        user.isDevice = false
        return ok()
    }

    private fun changePassword(r: Req): Any {
        val user = r.user
        if (user.password != r.s("oldpassword")) fail(40009, "old password is wrong")
        if (r.s("newpassword1") != r.s("newpassword2")) fail(40010, "passwords do not match")
        user.password = r.need("newpassword1")
        sessions.removeAll { it.user == user }
        return ok()
    }

    private fun forgetPassword(r: Req): Any {
        if (r.s("action") == "email") {
            val email = r.need("email")
            val user = users.firstOrNull { it.email.equals(email, true) } ?: fail(40012, "unknown e-mail")
            codes[email] = randomText(24).also { resetTokens[it] = user }
            return ok("reset_token" to null)
        }
        val phone = r.need("phone")
        val user = byPhone(phone) ?: fail(40050, "no account with this phone")
        useCode(phone, r.need("sms_code"))
        val token = randomText(24).also { resetTokens[it] = user }
        return ok("reset_token" to mapOf("token" to token, "exptime" to 1800))
    }

    private fun resetPassword(r: Req): Any {
        val user = resetTokens.remove(r.need("token")) ?: fail(40051, "reset token invalid or expired")
        user.password = r.need("newpassword")
        user.passwordSetup = true
        sessions.removeAll { it.user == user }
        return ok()
    }

    private fun huawei(r: Req): Any {
        val code = r.need("auth_code")
        val user = huaweiBindings[code] ?: run {
            val phone = r.s("phone") ?: fail(40052, "Huawei account not bound, bind a phone")
            useCode(phone, r.need("sms_code"))
            (byPhone(phone) ?: User(nextId++, "m$phone", r.s("password") ?: "", false, phone = phone, cc = r.s("cc") ?: "").also { users += it })
                .also { huaweiBindings[code] = it }
        }
        val s = newSession(r, user)
        return ok(*loginFields(user, s).filter { it.first in listOf("token", "email", "user_id", "cc", "expired") }.toTypedArray())
    }

    private fun faceInit(r: Req): Any {
        val user = r.user
        r.need("cert_name"); r.need("cert_no")
        val id = "face-${nextId++}"
        faceChecks[id] = user to false
        return ok("verify_id" to id, "web_url" to "${baseUrl}face/$id")
    }

    // ---- lines ----

    private fun lineFor(user: User, id: Int): JsonObject {
        val vip = user.expireAt > System.currentTimeMillis()
        val line = when (id) {
            -1 -> lines.firstOrNull { it["isFree"].asBoolean }
            -2 -> lines.firstOrNull { !it["isFree"].asBoolean }
            -3 -> lines.firstOrNull { vip || it["isFree"].asBoolean }
            else -> lines.firstOrNull { it["id"].asInt == id }
        } ?: fail(40020, "line removed")
        if (!line["isFree"].asBoolean && !vip) fail(40021, "membership expired")
        return line
    }

    /** The line's connect config, or null for a line the seed gives none. */
    private fun config(line: JsonObject, proto: String?): Map<String, Any?>? {
        val c = line["connect"]?.asJsonObject ?: return null
        val trojan = proto.equals("Trojan", true) && c.has("trojan")
        val conf = (if (trojan) c["trojan"] else c["ss"]).asJsonObject
        val boots = linkedMapOf<String, Any?>("proto" to if (trojan) "trojan" else "ss", "password" to conf["password"], "port" to conf["port"],
            "server" to conf["server"], "proxyIP" to conf["server"], "method" to conf["method"])
        if (trojan) boots += mapOf("ssl" to mapOf("sni" to conf["sni"], "verify" to false), "mux" to mapOf("concurrency" to 8, "enabled" to false, "idleTimeout" to 60),
            "websocket" to mapOf("enabled" to false))
        return mapOf("proto" to if (trojan) 5 else 0, "host" to conf["server"], "proxyIP" to conf["server"],
            (if (trojan) "trojanConf" else "SSConf") to boots)
    }

    private fun connect(r: Req, id: Int?): Any {
        val user = r.user
        val chosen = if (id != null) listOf(lineFor(user, id)) else {
            val vip = user.expireAt > System.currentTimeMillis()
            lines.filter { (vip || it["isFree"].asBoolean) && it.has("connect") }.take(r.s("lineCount")?.toDouble()?.toInt() ?: 1).ifEmpty { fail(40020, "no line") }
        }
        val configs = chosen.mapNotNull { config(it, r.s("proto")) }
        val boost = "b${nextId++}"
        boosts[boost] = chosen[0]["id"].asInt
        return ok("boostSession" to boost, "config" to configs.firstOrNull(), "configs" to configs, "lineID" to chosen[0]["id"], "lineName" to chosen[0]["name"],
            "supportBT" to false, "iconUrl" to "", "protoName" to if (r.s("proto").equals("Trojan", true)) "Trojan" else "SS")
    }

    /** Refused when the coordinates sent fall in a blocked area of the app data (a box of latitudes and longitudes). */
    private fun gpsAllow(r: Req): Any {
        val lat = r.s("latitude")?.toDoubleOrNull()
        val lon = r.s("longitude")?.toDoubleOrNull()
        val blocked = lat != null && lon != null && app["gps_blocked_areas"].asJsonArray.map { it.asJsonObject }.any {
            lat in it["lat"].asJsonArray[0].asDouble..it["lat"].asJsonArray[1].asDouble && lon in it["lon"].asJsonArray[0].asDouble..it["lon"].asJsonArray[1].asDouble
        }
        return ok("is_allow_connect" to !blocked)
    }

    private fun disconnect(r: Req, id: Int): Any {
        r.user
        val boost = r.need("boostSession")
        if (boosts[boost] != id) fail(40019, "connection session terminated")
        boosts.remove(boost)
        val line = lines.firstOrNull { it["id"].asInt == id }
        return ok("boostSession" to boost, "config" to null, "lineID" to id, "lineName" to line?.get("name"), "supportBT" to false, "iconUrl" to "", "protoName" to "")
    }

    // ---- purchase ----

    private fun good(id: Int) = goods["goods"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
        ?: seed("gifts.json").asJsonArray.map { it.asJsonObject["goods"].asJsonObject }.firstOrNull { it["id"].asInt == id }
        ?: fail(40030, "product does not exist")

    private fun newOrder(user: User, good: JsonObject, quantity: Int, nickname: String) =
        Order(nextId++, user, good, quantity, nickname).also { orders += it }

    private fun goodsJson(g: JsonObject): Map<String, Any?> = mapOf(
        "ads_free_days" to g["ads_free_days"], "category_id" to g["category_id"], "client" to 1, "created_at" to date(0), "deleted" to 0,
        "deleted_at" to "", "description" to g["description"], "hkd_price" to g["hkd_price"], "id" to g["id"], "invisible" to 0, "name" to g["name"],
        "org_id" to g["org_id"], "plan" to g["plan"], "present_price" to g["present_price"], "regular_price" to g["regular_price"],
        "regular_usd_price" to g["regular_usd_price"], "related_good_id" to g["related_good_id"], "returnable" to if (g["returnable"].asBoolean) 1 else 0,
        "seq" to g["seq"], "seq_2" to g["seq_2"], "service_days" to g["service_days"], "smallest_unit" to if (g["smallest_unit"].asBoolean) 1 else 0,
        "special_offer" to 0, "special_offer_desc" to (g["special_offer_desc"] ?: ""), "type" to g["type"], "updated_at" to date(0), "usd_price" to g["usd_price"],
    )

    private fun orderJson(o: Order): Map<String, Any?> {
        val price = o.good["present_price"].asInt
        return mapOf(
            "affiliater" to 0, "amount" to price * o.quantity, "amount_refunded" to 0, "amount_settle" to 0, "app_version" to "",
            "can_refund_before" to date(o.createdAt + 7 * 86_400_000L), "channel" to (charges.firstOrNull { it.order == o }?.channel ?: ""),
            "charge_id" to o.chargeId, "comment" to "", "country_code" to "", "coupon_code_id" to 0, "created_at" to date(o.createdAt),
            "created_at_time" to (o.createdAt / 1000).toInt(), "expire_at" to date(o.createdAt + 1_800_000), "goods" to goodsJson(o.good),
            "goods_id" to o.good["id"], "goods_name" to o.good["name"], "goods_type" to o.good["good_type"], "hkd_amount" to o.good["hkd_price"].asInt * o.quantity,
            "id" to o.id, "nickname" to o.nickname, "order_from" to "android", "order_no" to "NO%08d".format(o.id), "org_id" to o.good["org_id"],
            "package_name" to "com.belmemex.fenlabex", "private_line_association_id" to 0, "quantity" to o.quantity, "returnable" to o.good["returnable"],
            "service_seconds" to o.good["service_days"].asInt * 86_400 * o.quantity, "state" to o.state, "unit_price" to price,
            "updated_at" to date(o.createdAt), "usd_amount" to o.good["usd_price"].asInt * o.quantity, "user_id" to o.user.id,
        )
    }

    private fun ordersPage(r: Req): Any {
        val mine = orders.filter { it.user == r.user }.sortedByDescending { it.id }
        val per = r.s("per_page")?.toDouble()?.toInt() ?: 20
        val page = r.s("page")?.toDouble()?.toInt() ?: 1
        return ok("orders" to mine.drop((page - 1) * per).take(per).map { orderJson(it) }, "total_pages" to (mine.size + per - 1) / per)
    }

    private fun createCharge(r: Req): Any {
        val user = r.user
        val orderId = r.need("order_id").toDouble().toInt()
        val order = orders.firstOrNull { it.id == orderId && it.user == user } ?: fail(-3, "no such order")
        if (order.state == "finished") fail(40031, "order already paid")
        val charge = Charge(nextId++, order, r.need("pay_channel"), r.s("autorenew")?.toDouble()?.toInt() ?: 0).also { charges += it }
        order.chargeId = charge.id
        return ok("charge" to chargeJson(charge))
    }

    private fun chargeJson(c: Charge): Map<String, Any?> {
        val pay = "${baseUrl}pay/${c.channel}/${c.id}"
        val credential = mapOf("object" to "credential")
        return mapOf(
            "id" to c.id, "paid" to c.paid, "channel" to c.channel, "approval_url" to pay, "qr_url" to pay,
            "paypal" to if (c.channel == "paypal") mapOf("approval_url" to pay, "state" to if (c.paid) "approved" else "created") else null,
            "wx_native_app" to if (c.channel == "wx_native_app") mapOf("credential" to credential, "paid" to c.paid, "partnerid" to "local",
                "prepayid" to "prepay-${c.id}", "package" to "Sign=WXPay", "noncestr" to randomText(16), "timestamp" to (System.currentTimeMillis() / 1000).toString(),
                "sign" to randomText(32)) else null,
            "alipay_app" to if (c.channel == "alipay_app") mapOf("credential" to credential, "order_info" to "charge=${c.id}", "paid" to c.paid) else null,
        )
    }

    private fun charge(r: Req, id: Int) = charges.firstOrNull { it.id == id && it.order.user == r.user } ?: fail(-3, "no such charge")

    private fun patchCharge(r: Req, id: Int): Any {
        val c = charge(r, id)
        c.claimPaid = r.s("claim_paid") == "true" || r.s("claim_paid") == "1"
        c.receipt = r.s("receipt") ?: ""
        return ok("charge" to chargeJson(c), "expire_at" to date(c.order.user.expireAt))
    }

    private fun charge1Json(c: Charge) = mapOf(
        "amount" to c.order.good["present_price"].asInt * c.order.quantity, "channel" to c.channel, "claim_paid" to c.claimPaid, "client_ip" to "127.0.0.1",
        "created_at" to date(c.order.createdAt), "currency" to "cny", "expire_at" to date(c.order.createdAt + 1_800_000), "id" to c.id, "order_id" to c.order.id,
        "order_no" to "NO%08d".format(c.order.id), "paid" to c.paid, "paid_at" to if (c.paid) date(System.currentTimeMillis()) else "", "refunded" to false,
        "returnable" to false, "sandbox" to 1, "sub_channel" to "", "updated_at" to date(c.order.createdAt), "upstream" to 0,
        "usd_amount" to c.order.good["usd_price"].asInt * c.order.quantity, "user_id" to c.order.user.id,
    )

    private fun newSubscription(r: Req, goodField: String, paypal: Boolean): Subscription {
        val id = nextId++
        return Subscription(id, if (paypal) "I-$id" else "contract-$id", r.user, good(r.need(goodField).toDouble().toInt()), paypal).also { subscriptions += it }
    }

    private fun subscription(r: Req, field: String) = subscriptions.firstOrNull { it.ref == r.need(field) && it.user == r.user } ?: fail(-3, "no such subscription")

    private fun subscriptionJson(s: Subscription): Map<String, Any?> = if (s.paypal) mapOf(
        "id" to s.id, "subscription_id" to s.ref, "approval_url" to "${baseUrl}pay/paypal-subscription/${s.ref}", "good_id" to s.good["id"],
        "description" to s.good["description"], "is_active" to s.active,
    ) else mapOf(
        "app_id" to "wx-local", "contract_code" to s.ref, "id" to s.id, "mch_id" to "mch-local", "pre_entrustweb_id" to "pre-${s.id}", "is_active" to s.active,
    )

    /** A card code of the app data extends the account's VIP time once; an unknown or used one is refused. */
    private fun redeem(r: Req): Any {
        val user = r.user
        r.need("captcha")
        val key = r.need("cd_key")
        val card = app["cd_keys"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["cd_key"].asString == key } ?: fail(40051, "redeem code invalid")
        if (!usedCdKeys.add(key)) fail(40051, "redeem code already used")
        extend(user, card["days"].asInt)
        return ok()
    }

    // ---- messages, gifts, hotspot, routers ----

    /**
     * The update on offer when the seed's version is newer than the one sent (the app's version name, or the router's
     * firmware version), else none; the file in data/ that its download address names gives its checksum (MD5) and size.
     */
    private fun updateInfo(r: Req): Any {
        val router = r.s("channel") == "router"
        val info = app[if (router) "router_update_info" else "update_info"].asJsonObject.deepCopy()
        if (!newer(info[if (router) "version" else "version_name"].asString, r.s(if (router) "version" else "app_version").orEmpty())) return ok("update_info" to null)
        file(info["download_url"].asString.substringAfterLast('/'))?.let { bytes ->
            info.addProperty("checksum", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
            info.addProperty("size", "%.1fKB".format(Locale.US, bytes.size / 1024.0))
        }
        return ok("update_info" to info)
    }

    private fun notificationList(user: User?): List<Pair<JsonObject, Boolean>> = seed("notifications.json").asJsonArray.map {
        val o = it.asJsonObject
        o to (user != null && readNotifications[user.id]?.contains(o["id"].asInt) == true)
    }

    private fun notifications(r: Req): Any {
        val all = notificationList(r.session?.user)
        val size = r.s("page_size")?.toDouble()?.toInt() ?: 10
        val page = r.s("page")?.toDouble()?.toInt() ?: 1
        return ok("notifications" to all.drop((page - 1) * size).take(size).map { (o, read) -> o.deepCopy().apply { addProperty("read", read) } },
            "page" to page, "page_size" to size, "total_item" to all.size, "total_page" to (all.size + size - 1) / size)
    }

    private fun giftDetail(id: Int): Any {
        val g = seed("gifts.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id } ?: fail(-3, "no such gift")
        return data(mapOf("id" to g["id"], "gift_type" to g["gift_type"], "goods" to g["goods"], "goods_discount" to g["goods_discount"], "ui_img_list" to g["ui_img_list"]))
    }

    private fun orderGift(r: Req, id: Int): Any {
        val g = seed("gifts.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id } ?: fail(-3, "no such gift")
        val order = newOrder(r.user, g["goods"].asJsonObject, 1, "gift")
        return ok("orders" to listOf(orderJson(order)), "total_pages" to 1)
    }

    private fun hotspots(r: Req): Any {
        val ids = r.body["categories_sub_ids"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty()
        val all = app["hotspots"].asJsonArray.map { it.asJsonObject }.filter { ids.isEmpty() || it["categories_sub_id"].asInt in ids }
        return ok("list" to all.shuffled().take(r.s("number")?.toDouble()?.toInt() ?: all.size))
    }

    private fun bindRouter(r: Req): Any {
        val user = r.user
        val uuid = r.need("uuid")
        routers.firstOrNull { it.uuid == uuid }?.let { if (it.user != user) fail(-4, "router is bound to another account") else return ok() }
        routers += Router(nextId++, user, r.need("model"), uuid)
        return ok()
    }

    companion object {
        private val LOGIN_FIELDS = setOf(
            "ads_free", "ads_free_before", "ads_free_before_time", "ads_remaining_days", "cc", "email", "email_verified", "expire_at",
            "expire_at_time", "expired", "is_device_login", "is_realname", "nick", "password_setup", "phone", "remaining_days",
            "remaining_seconds", "fenlabex_id", "user_id",
        )

        /** True when the dotted version [a] is above [b] (1.2.0.0 > 1.1.7.0; missing parts count as 0). */
        private fun newer(a: String, b: String): Boolean {
            val (x, y) = listOf(a, b).map { v -> v.split('.').map { it.toIntOrNull() ?: 0 } }
            return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == 1
        }

        private fun randomText(n: Int) = (1..n).map { "abcdefghijkmnpqrstuvwxyz23456789"[Random.nextInt(32)] }.joinToString("")

        private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))

        private fun iso(ms: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

        /** Starts a server on 127.0.0.1 (port 0: a free one). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): ApiServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = ApiServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "apiserver").apply { isDaemon = true } }
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("API stand-in at ${server.baseUrl} (set -Dfenlabex.api.url=${server.baseUrl})")
            Thread.currentThread().join()
        }
    }
}
