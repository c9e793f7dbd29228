#!/usr/bin/env python3
# Start: python3 stubs/server/backend.py --port 8765 --data /tmp/autotools-data [--seed stubs/server/seed.json]
"""
Stand-in for the app's own HTTP backend (the config server, version history, messages, help articles,
user centre, rewards, scripts, search, upload, tags and invites). The real backend can't be had, so this
small server does the same work on JSON files it keeps in the data folder given on the command line
(seeded once from seed.json). It only listens on 127.0.0.1. Python 3 standard library only.

Paths (as in src/main/assets/appconfig.json); the operation is picked by the action= query parameter:
  /config        getAppConfig (default), getappinfo
  /apphistory    getapphistory (default)
  /messages, /notifications   list (default), add
  /helps         list of help sections (default), gethelparticle
  /tags          gettags (default), addtag
  /script        getscripts, search, myscripts, uploadscript, updatescript, deletescript, downloadok, getscript,
                 source (the stored script file)
  /rewardapps    scripts of the reward tag ("赚钱")
  /usercenter    register, login, logout, getUserInfo, updateUser, setUserInvitecode, acceptInvite,
                 getInvitedUser, chargecard / buyvip (always refused)
  /invite        myinviteconfigs, getsystemappinvitconfigs, updateinviteconfig (POST), deleteinviteconfig
  /reward        appreward (POST JSON): credits coins by the config's reward events
  /tomoney       withdrawal / exchange: always refused
  /baiduconfigs  list
  /feedback      GET page, POST stores the feedback
  /docs/, /privacy, /download, /run   plain pages
Sign-in is a plain stand-in: a registered name/password gets a token (7 days). Card redemption and VIP
purchase always refuse.
"""
import argparse
import copy
import hashlib
import json
import os
import random
import secrets
import string
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
TOKEN_LIFE_MS = 7 * 24 * 3600 * 1000
PAGE_DEFAULT = 20

# codes the app's UserManager.handlercode knows
OK = 0
USER_EXISTS = 20102       # register: name taken (the app then logs in)
USER_NOT_FOUND = 30202    # token unknown (the app registers its device user again)
TOKEN_EXPIRED = 30203     # the app logs in again
FORBIDDEN = 403


def now_ms():
    return int(time.time() * 1000)


def pw_hash(salt, password):
    return hashlib.sha256((salt + ":" + (password or "")).encode("utf-8")).hexdigest()


class Store:
    """JSON collections in the data folder; one lock, each write saved at once."""

    NAMES = ["config", "apphistory", "messages", "notifications", "helps", "articles", "tags",
             "scripts", "users", "inviteconfigs", "baiduconfigs", "rewards", "feedback"]

    def __init__(self, folder, seed_file):
        self.folder = folder
        self.lock = threading.RLock()
        os.makedirs(folder, exist_ok=True)
        seed = {}
        if seed_file and os.path.exists(seed_file):
            with open(seed_file, encoding="utf-8") as f:
                seed = json.load(f)
        self.data = {}
        for name in self.NAMES:
            path = self._path(name)
            if os.path.exists(path):
                with open(path, encoding="utf-8") as f:
                    self.data[name] = json.load(f)
            else:
                self.data[name] = copy.deepcopy(seed.get(name, {} if name == "config" else []))
                self.save(name)

    def _path(self, name):
        return os.path.join(self.folder, name + ".json")

    def save(self, name):
        with self.lock:
            tmp = self._path(name) + ".tmp"
            with open(tmp, "w", encoding="utf-8") as f:
                json.dump(self.data[name], f, ensure_ascii=False, indent=1)
            os.replace(tmp, self._path(name))

    def __getitem__(self, name):
        return self.data[name]


def new_id():
    return secrets.token_hex(12)


def int_arg(q, key, default=0):
    try:
        return int(q.get(key, default))
    except (TypeError, ValueError):
        return default


def page_of(items, q):
    page = max(int_arg(q, "page", 1), 1)
    limit = int_arg(q, "limit", PAGE_DEFAULT)
    if limit <= 0:
        limit = PAGE_DEFAULT
    return items[(page - 1) * limit: page * limit]


class Backend:
    def __init__(self, store):
        self.s = store

    # ---------- users ----------
    def public_user(self, u):
        return {k: u.get(k) for k in ("_id", "username", "nickname", "register_date", "register_ip",
                                      "last_login_date", "last_login_ip", "level", "coin", "money",
                                      "endtime", "my_invite_code", "status", "inviter_uid")}

    def find_user(self, **kw):
        for u in self.s["users"]:
            if all(u.get(k) == v for k, v in kw.items()):
                return u
        return None

    def user_by_token(self, token):
        """(user, error response)"""
        if not token:
            return None, {"code": USER_NOT_FOUND, "message": "未登录"}
        for u in self.s["users"]:
            t = u.get("tokens", {}).get(token)
            if t is not None:
                if t <= now_ms():
                    return None, {"code": TOKEN_EXPIRED, "message": "token已过期"}
                return u, None
        return None, {"code": USER_NOT_FOUND, "message": "token无效"}

    def issue_token(self, u):
        token = secrets.token_hex(16)
        expired = now_ms() + TOKEN_LIFE_MS
        tokens = u.setdefault("tokens", {})
        for t in [t for t, e in tokens.items() if e <= now_ms()]:
            del tokens[t]
        tokens[token] = expired
        return token, expired

    def invite_code(self):
        while True:
            code = "".join(random.choice(string.ascii_lowercase + string.digits) for _ in range(6))
            if not self.find_user(my_invite_code=code):
                return code

    def usercenter(self, q, body, ip):
        action = q.get("action", "")
        users = self.s["users"]
        if action == "register":
            name, pw = q.get("username", ""), q.get("password", "")
            if not name or not pw:
                return {"code": 10001, "message": "用户名和密码不能为空"}
            if self.find_user(username=name):
                return {"code": USER_EXISTS, "message": "用户名已存在"}
            salt = secrets.token_hex(8)
            u = {"_id": new_id(), "username": name, "nickname": name[:8], "salt": salt,
                 "password": pw_hash(salt, pw), "register_date": now_ms(), "register_ip": ip,
                 "last_login_date": now_ms(), "last_login_ip": ip, "level": 0, "coin": 0, "money": 0,
                 "endtime": 0, "my_invite_code": self.invite_code(), "status": 0, "inviter_uid": []}
            token, expired = self.issue_token(u)
            users.append(u)
            self.s.save("users")
            return {"code": OK, "type": "register", "uid": u["_id"], "username": name,
                    "token": token, "tokenExpired": expired}
        if action == "login":
            name, pw = q.get("username", ""), q.get("password", "")
            # by name, or by uid (UserManager.checkToken logs in with its uid); the password must match
            u = self.find_user(username=name) or self.find_user(_id=name)
            if u is None:
                return {"code": 10101, "message": "用户不存在"}
            if u["password"] != pw_hash(u["salt"], pw):
                return {"code": 10102, "message": "密码错误"}
            u["last_login_date"], u["last_login_ip"] = now_ms(), ip
            token, expired = self.issue_token(u)
            self.s.save("users")
            return {"code": OK, "type": "login", "uid": u["_id"], "username": u["username"],
                    "token": token, "tokenExpired": expired, "userInfo": self.public_user(u)}
        if action == "logout":
            u, err = self.user_by_token(q.get("uniIdToken"))
            if err:
                return {"code": FORBIDDEN, "message": err["message"]}
            u["tokens"].pop(q.get("uniIdToken"), None)
            self.s.save("users")
            return {"code": OK}
        if action in ("chargecard", "cardinfo", "buyvip", "charge", "exchangecard"):
            return {"code": FORBIDDEN, "message": "暂不支持充值或卡密兑换"}
        u, err = self.user_by_token(q.get("uniIdToken"))
        if err:
            return err
        if action == "getUserInfo":
            return {"code": OK, "userInfo": self.public_user(u)}
        if action == "updateUser":
            # only the user's own display fields; never level, coins or expiry
            for key in ("nickname",):
                if key in q:
                    u[key] = q[key]
            self.s.save("users")
            return {"code": OK, "userInfo": self.public_user(u)}
        if action == "setUserInvitecode":
            code = q.get("invitecode", "").strip()
            if not code:
                return {"code": 10001, "message": "邀请码不能为空"}
            other = self.find_user(my_invite_code=code)
            if other is not None and other is not u:
                return {"code": 10002, "message": "邀请码已被使用"}
            u["my_invite_code"] = code
            self.s.save("users")
            return {"code": OK, "myInviteCode": code}
        if action == "acceptInvite":
            code = q.get("code", "").strip()
            inviter = self.find_user(my_invite_code=code)
            if inviter is None:
                return {"code": 10003, "message": "邀请码不存在"}
            if inviter is u:
                return {"code": 10004, "message": "不能填写自己的邀请码"}
            if u.get("inviter_uid"):
                return {"code": 10005, "message": "已经填写过邀请码"}
            u["inviter_uid"] = [inviter["_id"]]
            u["invite_time"] = now_ms()
            coin = int(self.reward_coins("invite") or 0)
            inviter["coin"] = inviter.get("coin", 0) + coin
            u["coin"] = u.get("coin", 0) + coin
            self.s.save("users")
            return {"code": OK, "message": "邀请成功"}
        if action == "getInvitedUser":
            invited = [x for x in users if u["_id"] in (x.get("inviter_uid") or [])]
            offset, limit = int_arg(q, "offset", 0), int_arg(q, "limit", PAGE_DEFAULT) or PAGE_DEFAULT
            out = {"code": OK, "invitedUser": [
                {k: x.get(k) for k in ("_id", "username", "nickname", "register_date", "level", "invite_time")}
                for x in invited[offset: offset + limit]]}
            if q.get("needTotal") == "true":
                out["total"] = len(invited)
            return out
        return {"code": 404, "message": "未知操作: " + action}

    # ---------- rewards ----------
    def reward_coins(self, rewardaction):
        """coins for an event, from the config's rewardevent list ({event, name, coin})"""
        for ev in self.s["config"].get("rewardevent") or []:
            if rewardaction and ev.get("name") == rewardaction:
                return ev.get("coin", 0)
        return 0

    def reward(self, q, body):
        data = body if isinstance(body, dict) else {}
        data = dict(q, **data)
        if data.get("action", "appreward") != "appreward":
            return {"code": 404, "message": "未知操作"}
        u, err = self.user_by_token(data.get("uniIdToken"))
        if err:
            return err
        # the coins come from the server's reward events, not from what the client asks for
        coin = int(self.reward_coins(data.get("rewardaction", "")) or 0)
        u["coin"] = u.get("coin", 0) + coin
        self.s["rewards"].append({"uid": u["_id"], "rewardaction": data.get("rewardaction"),
                                  "platform": data.get("platform"), "adtype": data.get("adtype"),
                                  "coin": coin, "time": now_ms()})
        self.s.save("users")
        self.s.save("rewards")
        return {"code": OK, "coin": coin}

    # ---------- invites (agent configs) ----------
    def invite(self, q, body):
        data = dict(q, **(body if isinstance(body, dict) else {}))
        action = data.get("action", "")
        u, err = self.user_by_token(data.get("uniIdToken"))
        if err:
            # the list actions are read as JSON arrays by the app
            return [] if action in ("myinviteconfigs", "getsystemappinvitconfigs") else err
        confs = self.s["inviteconfigs"]
        if action == "myinviteconfigs":
            return [c for c in confs if c.get("uid") == u["_id"]]
        if action == "getsystemappinvitconfigs":
            if u.get("level", 0) < 99:
                return []
            return [c for c in confs if c.get("system")]
        if action == "updateinviteconfig":
            conf = data.get("inviteconfig")
            if isinstance(conf, str):
                conf = json.loads(conf)
            if not isinstance(conf, dict):
                return {"code": 10001, "message": "配置为空"}
            cid = conf.get("_id")
            old = next((c for c in confs if c.get("_id") == cid and c.get("uid") == u["_id"]), None) if cid else None
            if old is not None:
                old.update(conf)
                old["uid"] = old["channel"] = u["_id"]
            else:
                conf = dict(conf, _id=new_id(), uid=u["_id"], channel=u["_id"])  # the app reads the owner as channel
                conf.pop("system", None)  # the user's own copy of a system config
                confs.append(conf)
            self.s.save("inviteconfigs")
            return {"code": OK, "coin": 0}
        if action == "deleteinviteconfig":
            before = len(confs)
            confs[:] = [c for c in confs if not (c.get("_id") == data.get("id") and c.get("uid") == u["_id"])]
            self.s.save("inviteconfigs")
            return {"code": OK, "data": before - len(confs)}
        return {"code": 404, "message": "未知操作: " + action}

    # ---------- scripts ----------
    def script_view(self, sc):
        return {k: v for k, v in sc.items() if k not in ("uid", "source")}

    def scripts(self, q, reward_only=False):
        action = q.get("action", "getscripts")
        all_scripts = self.s["scripts"]
        if reward_only:
            q = dict(q, tag="赚钱")
            action = "getscripts"
        if action == "getscripts":
            tag, level = q.get("tag", ""), int_arg(q, "level", 0)
            out = [s for s in all_scripts if s.get("open", True) and s.get("level", 0) <= level
                   and (not tag or tag in (s.get("tag") or []))]
            out.sort(key=lambda s: (-s.get("download", 0), -s.get("update_date", 0)))
            return [self.script_view(s) for s in page_of(out, q)]
        if action == "search":
            word, level = q.get("word", "").lower(), int_arg(q, "level", 0)
            out = [s for s in all_scripts if s.get("open", True) and s.get("level", 0) <= level and word
                   and (word in (s.get("name") or "").lower() or word in (s.get("desc") or "").lower()
                        or any(word in t.lower() for t in (s.get("tag") or [])))]
            return [self.script_view(s) for s in page_of(out, q)]
        if action == "source":
            # the script file itself, for a stored script whose path points here
            sc = next((s for s in all_scripts if s.get("_id") == q.get("id")), None)
            if sc is None or "source" not in sc:
                return {"code": 10404, "msg": "脚本不存在"}
            return sc["source"].encode("utf-8")
        if action == "downloadok":
            sc = next((s for s in all_scripts if s.get("_id") == q.get("_id")), None)
            if sc is None:
                return {"code": 10404, "msg": "脚本不存在"}
            sc["download"] = sc.get("download", 0) + max(int_arg(q, "addn", 1), 0)
            self.s.save("scripts")
            return {"code": OK, "data": sc["download"]}
        u, err = self.user_by_token(q.get("uniIdToken"))
        if action == "getscript":
            sc = next((s for s in all_scripts if s.get("_id") == q.get("id")), None)
            if sc is None:
                return {"code": 10404, "msg": "脚本不存在"}
            if not sc.get("open", True) and (u is None or sc.get("uid") != u["_id"]):
                return {"code": FORBIDDEN, "msg": "无权获取"}
            level = u.get("level", 0) if u else 0
            if sc.get("level", 0) > level:
                return {"code": FORBIDDEN, "msg": "等级不足"}
            return self.script_view(sc)  # ScriptPopup reads the reply as the Script itself
        if err:
            return dict(err, msg=err["message"]) if action != "myscripts" else []
        if action == "myscripts":
            mine = [s for s in all_scripts if s.get("uid") == u["_id"]]
            mine.sort(key=lambda s: -s.get("update_date", 0))
            return [self.script_view(s) for s in page_of(mine, q)]
        if action == "uploadscript":
            try:
                sc = json.loads(q.get("script", ""))
            except ValueError:
                return {"code": 10001, "msg": "脚本数据错误"}
            if not isinstance(sc, dict) or not sc.get("name"):
                return {"code": 10001, "msg": "脚本需要名称"}
            sc["_id"] = new_id()
            sc["uid"] = u["_id"]
            sc["author"] = {"name": u.get("nickname") or u["username"]}
            sc["download"] = 0
            sc["update_date"] = now_ms()
            all_scripts.append(sc)
            self.s.save("scripts")
            return {"code": OK, "data": sc["_id"]}
        if action in ("updatescript", "deletescript"):
            sc = next((s for s in all_scripts if s.get("_id") == q.get("id")), None)
            if sc is None:
                return {"code": 10404, "msg": "脚本不存在"}
            if sc.get("uid") != u["_id"]:
                return {"code": FORBIDDEN, "msg": "只能修改自己的脚本"}
            if action == "deletescript":
                all_scripts.remove(sc)
                self.s.save("scripts")
                return {"code": OK, "data": 1}
            try:
                new = json.loads(q.get("script", ""))
            except ValueError:
                return {"code": 10001, "msg": "脚本数据错误"}
            for key in ("_id", "uid", "author", "download"):
                new.pop(key, None)
            sc.update(new)
            sc["update_date"] = now_ms()
            self.s.save("scripts")
            return {"code": OK}
        return {"code": 404, "msg": "未知操作: " + action}

    # ---------- tags ----------
    def tags(self, q):
        action = q.get("action", "gettags")
        if action == "gettags":
            return self.s["tags"]
        if action == "addtag":
            u, err = self.user_by_token(q.get("uniIdToken"))
            if err:
                return err
            name = q.get("name", "").strip()
            if not name:
                return {"code": 10001, "message": "标签需要名称"}
            if any(t.get("name") == name for t in self.s["tags"]):
                return {"code": 10002, "message": "标签已存在"}
            tag = {"_id": new_id(), "name": name, "desc": q.get("desc", ""), "level": 0, "source": 1,
                   "author": u.get("nickname") or u["username"], "data": q.get("data", "")}
            self.s["tags"].append(tag)
            self.s.save("tags")
            return {"code": OK, "data": tag["_id"]}
        return {"code": 404, "message": "未知操作: " + action}

    # ---------- config, history, messages, help ----------
    def config(self, q):
        action = q.get("action", "getAppConfig")
        if action == "getAppConfig":
            return self.s["config"]
        if action == "getappinfo":
            info = self.latest_app(q.get("pkg"), None)
            if info is None:
                return {}
            return dict(info, apkUrl=info.get("downloadurl"))
        return {"code": 404, "message": "未知操作: " + action}

    def app_history(self, pkg, channel):
        out = [a for a in self.s["apphistory"]
               if (not pkg or a.get("pkg") in (None, "", pkg)) and (not channel or a.get("channel") == channel)]
        out.sort(key=lambda a: -a.get("versioni", 0))
        return out

    def latest_app(self, pkg, channel):
        h = self.app_history(pkg, channel)
        return h[0] if h else None

    def apphistory(self, q):
        action = q.get("action", "getapphistory")
        if action == "getapphistory":
            return self.app_history(q.get("pkg"), q.get("channel"))
        return {"code": 404, "message": "未知操作: " + action}

    def message_list(self, name, q, body):
        action = q.get("action", "list")
        items = self.s[name]
        if action == "list":
            level = int_arg(q, "level", 1 << 30)
            out = [m for m in items if (m.get("level") or 0) <= level]
            out.sort(key=lambda m: m.get("time") or "", reverse=True)
            return out
        if action == "add":
            data = dict(q, **(body if isinstance(body, dict) else {}))
            if not data.get("title"):
                return {"code": 10001, "message": "标题不能为空"}
            msg = {"title": data["title"], "summary": data.get("summary", ""),
                   "img": data.get("img") if isinstance(data.get("img"), list) else [],
                   "time": data.get("time") or time.strftime("%Y-%m-%d %H:%M:%S"),
                   "importance": int(data.get("importance") or 0), "level": int(data.get("level") or 0),
                   "contenturl": data.get("contenturl", ""), "script": data.get("script", "")}
            items.append(msg)
            self.s.save(name)
            return {"code": OK}
        return {"code": 404, "message": "未知操作: " + action}

    def helps(self, q):
        action = q.get("action", "")
        if action == "gethelparticle":
            group, level = q.get("group", ""), int_arg(q, "level", 0)
            out = [a for a in self.s["articles"] if a.get("group") == group and (a.get("level") or 0) <= level]
            if "page" in q:
                out = page_of(out, q)
            return [{k: v for k, v in a.items() if k not in ("group", "level")} for a in out]
        return self.s["helps"]

    def feedback(self, q, body, ip):
        data = dict(q, **(body if isinstance(body, dict) else {}))
        text = data.get("content") or data.get("text") or ""
        if not text:
            return {"code": 10001, "message": "反馈内容不能为空"}
        self.s["feedback"].append({"content": text, "contact": data.get("contact", ""), "ip": ip,
                                   "time": now_ms()})
        self.s.save("feedback")
        return {"code": OK, "message": "感谢反馈"}


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' "
            "content='width=device-width'><title>%s</title></head><body><h3>%s</h3>%s</body></html>"
            % (title, title, body)).encode("utf-8")


class Handler(BaseHTTPRequestHandler):
    backend = None
    server_version = "autotools-backend/1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (time.strftime("%H:%M:%S"), fmt % args))

    def _send(self, status, payload, ctype="application/json; charset=utf-8"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def _body(self):
        n = int(self.headers.get("Content-Length") or 0)
        if n <= 0:
            return None
        raw = self.rfile.read(n).decode("utf-8", "replace")
        ctype = self.headers.get("Content-Type", "")
        if "json" in ctype or raw.lstrip().startswith("{"):
            try:
                return json.loads(raw)
            except ValueError:
                return None
        return {k: v[0] for k, v in parse_qs(raw).items()}

    def do_GET(self):
        self._handle(None)

    def do_POST(self):
        self._handle(self._body())

    def _handle(self, body):
        u = urlparse(self.path)
        # keep_blank_values: the app sends empty values (e.g. tag=)
        q = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        path = "/" + u.path.strip("/")
        if path.startswith("/script/"):
            # /script/<id>/<name>.js: a stored script's file under its own file name (the app saves it by that name)
            q, path = dict(q, action="source", id=path.split("/")[2]), "/script"
        b = self.backend
        ip = self.client_address[0]
        try:
            with b.s.lock:
                if path == "/config":
                    return self._send(200, b.config(q))
                if path == "/apphistory":
                    return self._send(200, b.apphistory(q))
                if path in ("/messages", "/notifications"):
                    return self._send(200, b.message_list(path[1:], q, body))
                if path == "/helps":
                    return self._send(200, b.helps(q))
                if path == "/tags":
                    return self._send(200, b.tags(q))
                if path == "/script":
                    out = b.scripts(q)
                    if isinstance(out, bytes):
                        return self._send(200, out, "application/javascript; charset=utf-8")
                    return self._send(200, out)
                if path == "/rewardapps":
                    return self._send(200, b.scripts(q, reward_only=True))
                if path == "/usercenter":
                    return self._send(200, b.usercenter(q, body, ip))
                if path == "/invite":
                    return self._send(200, b.invite(q, body))
                if path == "/reward":
                    return self._send(200, b.reward(q, body))
                if path == "/tomoney":
                    return self._send(200, {"code": FORBIDDEN, "message": "暂不支持提现或兑换"})
                if path == "/baiduconfigs":
                    return self._send(200, b.s["baiduconfigs"])
                if path == "/feedback":
                    if body is None and "content" not in q:
                        return self._send(200, page("意见反馈", "<form method='post'><textarea name='content'></textarea>"
                                                    "<br><input name='contact' placeholder='联系方式'>"
                                                    "<br><button>提交</button></form>"), "text/html; charset=utf-8")
                    return self._send(200, b.feedback(q, body, ip))
                if path == "/privacy":
                    return self._send(200, page("隐私政策", "<p>%s</p>" % b.s["config"].get("privacytext", "本应用只在本机保存你的脚本和设置。")),
                                      "text/html; charset=utf-8")
                if path.startswith("/docs"):
                    items = "".join("<li>%s</li>" % a.get("title", "") for a in b.s["articles"])
                    return self._send(200, page("使用文档", "<ul>%s</ul>" % items), "text/html; charset=utf-8")
                if path == "/download":
                    latest = b.latest_app(q.get("pkg"), q.get("channel"))
                    if latest and latest.get("downloadurl") and not latest["downloadurl"].rstrip("/").endswith("/download"):
                        self.send_response(302)
                        self.send_header("Location", latest["downloadurl"])
                        self.send_header("Content-Length", "0")
                        self.end_headers()
                        return
                    return self._send(200, page("下载", "<p>%s</p>" % (
                        ("最新版本 %s" % latest.get("version")) if latest else "暂无安装包")), "text/html; charset=utf-8")
                if path == "/run":
                    return self._send(200, page("运行", "<p>在应用中打开此链接运行脚本。</p>"), "text/html; charset=utf-8")
            return self._send(404, {"code": 404, "message": "not found: " + path})
        except Exception as e:  # a bad request must not stop the server
            return self._send(500, {"code": 500, "message": str(e)})


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's backend (127.0.0.1 only).")
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--data", required=True, help="folder for the server's files (made and seeded if new)")
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"), help="seed for a new data folder")
    args = ap.parse_args()
    Handler.backend = Backend(Store(args.data, args.seed))
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    sys.stderr.write("backend on http://127.0.0.1:%d data=%s\n" % (args.port, args.data))
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
