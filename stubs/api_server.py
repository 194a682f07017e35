"""Stand-in for the app's server, which can't be had here: answers the calls of Rest.ApiListener
from data.json and what it is sent, keeps registered users in memory, and serves images/.
Usage: python3 stubs/api_server.py [port]   (default 8080)"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
PAGE_SIZE = 3
users = []


def found(rows, msg):
    return {"status": "1" if rows else "0", "msg": "Success" if rows else msg, "data": rows}


def adduser(form):
    user = {key: form.get(key, "") for key in ("user_name", "email_id", "mobile_no")}
    if not all(user.values()):
        return {"status": "0", "msg": "Please fill in every field", "data": {}}
    user.update(id=str(len(users) + 1), address="")
    users.append(user)
    return {"status": "1", "msg": "Registered successfully", "data": user}


def getvideo(form):
    page = int(form.get("page", "1"))
    videos = [v for v in DATA["videos"] if v["type"] == form.get("type")]
    return found(videos[(page - 1) * PAGE_SIZE:page * PAGE_SIZE], "No more videos")


def getvideo_bysearch(form):
    text = form.get("search", "").lower()
    return found([v for v in DATA["videos"] if text in v["video_name"].lower()], "No video found")


def get_greating(form):
    category = form.get("category_id")
    return found([g for g in DATA["greetings"] if category in (None, g["category_id"])], "No greeting found")


CALLS = {call.__name__: call for call in (adduser, getvideo, getvideo_bysearch, get_greating)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        call = CALLS.get(self.path.strip("/"))
        if call is None:
            return self.send_error(404)
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        form = {key: values[0] for key, values in parse_qs(body).items()}
        self.reply(json.dumps(call(form)).encode(), "application/json")

    def do_GET(self):
        path = os.path.join(HERE, "images", os.path.basename(self.path))
        if not self.path.startswith("/images/") or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as image:
            self.reply(image.read(), "image/png")

    def reply(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
