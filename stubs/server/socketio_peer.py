#!/usr/bin/env python3
# Start: python3 stubs/server/socketio_peer.py --port 8766
"""
Stand-in for the cloud control centre ("云控中心") that SocketIoManager connects to: the real centre can't be
had, so this small socket.io peer does its work on this machine. It only listens on 127.0.0.1. Python 3
standard library only.

It speaks socket.io 4 (Engine.IO 4) over HTTP long-polling only (it offers no upgrade), which is enough for
the served io.socket:socket.io-client 2.x:
  GET/POST /socket.io/?EIO=4&transport=polling[&sid=..]   the Engine.IO session (open, connect, events)
Events of the app: "join" {group, checkpassword, beizhu, deviceid, devicename} puts the device in its group;
"groupcommand" {group, checkpassword, data} sends data as a "command" event to every device of that group
whose password matches. For the centre's operator (and tests):
  GET  /members?group=G    the devices that joined group G (JSON list)
  POST /command?group=G    the JSON body goes as a "command" event to every device of group G
"""
import argparse
import json
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

SEP = "\x1e"
PING_INTERVAL = 25000
LONG_POLL = 20.0


class Session:
    def __init__(self):
        self.sid = secrets.token_hex(8)
        self.queue = []
        self.cond = threading.Condition()
        self.join = None
        self.closed = False

    def send(self, packet):
        with self.cond:
            self.queue.append(packet)
            self.cond.notify_all()

    def take(self, wait):
        with self.cond:
            if not self.queue and not self.closed:
                self.cond.wait(wait)
            packets, self.queue = self.queue, []
        return packets


sessions = {}
lock = threading.Lock()


def emit(session, event, data):
    session.send("42" + json.dumps([event, data], ensure_ascii=False))


def as_object(value):
    if isinstance(value, str):
        try:
            return json.loads(value)
        except ValueError:
            return {}
    return value if isinstance(value, dict) else {}


def group_members(group, password=None):
    with lock:
        found = [s for s in sessions.values() if s.join and not s.closed and s.join.get("group") == group]
    if password is not None:
        found = [s for s in found if (s.join.get("checkpassword") or "") == (password or "")]
    return found


def on_packet(session, packet):
    kind = packet[:1]
    if kind == "4":  # a socket.io packet inside the Engine.IO message
        sio = packet[1:]
        if sio.startswith("0"):  # CONNECT to the main namespace
            session.send("40" + json.dumps({"sid": secrets.token_hex(8)}))
        elif sio.startswith("2"):  # EVENT
            body = sio[1:]
            start = body.find("[")
            if start < 0:
                return
            args = json.loads(body[start:])
            if not args:
                return
            event, rest = args[0], args[1:]
            if event == "join" and rest:
                session.join = as_object(rest[0])
            elif event == "groupcommand" and rest:
                message = as_object(rest[0])
                for member in group_members(message.get("group"), message.get("checkpassword")):
                    emit(member, "command", message.get("data"))
        elif sio.startswith("1"):  # DISCONNECT
            session.join = None
    elif kind == "1":  # Engine.IO close
        session.closed = True
        with session.cond:
            session.cond.notify_all()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def reply(self, code, body, kind="text/plain; charset=UTF-8"):
        data = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n).decode("utf-8") if n else ""

    def session(self, query):
        with lock:
            return sessions.get((query.get("sid") or [""])[0])

    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path == "/members":
            group = (query.get("group") or [""])[0]
            self.reply(200, json.dumps([s.join for s in group_members(group)], ensure_ascii=False), "application/json")
        elif url.path.startswith("/socket.io"):
            if "sid" not in query:
                s = Session()
                with lock:
                    sessions[s.sid] = s
                handshake = {"sid": s.sid, "upgrades": [], "pingInterval": PING_INTERVAL,
                             "pingTimeout": 20000, "maxPayload": 1000000}
                self.reply(200, "0" + json.dumps(handshake))
                return
            s = self.session(query)
            if s is None or s.closed:
                self.reply(400, json.dumps({"code": 1, "message": "Session ID unknown"}), "application/json")
                return
            packets = s.take(LONG_POLL)
            self.reply(200, SEP.join(packets) if packets else "2")  # nothing to send: a ping
        else:
            self.reply(404, "not found")

    def do_POST(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path == "/command":
            data = as_object(self.body())
            members = group_members((query.get("group") or [""])[0])
            for member in members:
                emit(member, "command", data)
            self.reply(200, json.dumps({"sent": len(members)}), "application/json")
        elif url.path.startswith("/socket.io"):
            s = self.session(query)
            if s is None or s.closed:
                self.reply(400, json.dumps({"code": 1, "message": "Session ID unknown"}), "application/json")
                return
            for packet in self.body().split(SEP):
                if packet:
                    on_packet(s, packet)
            self.reply(200, "ok")
        else:
            self.reply(404, "not found")


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8766)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    server.serve_forever()


if __name__ == "__main__":
    main()
