#!/usr/bin/env python3
"""Stand-in for the app's content server, which can't be had here. Serves the articles of
articles.json beside this file on 127.0.0.1 (JsonApi's paths under /chancellery/) and prints each
view and click of a recommended app posted to /recommended/. Start: python3 stubs/server.py [port]"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from pathlib import Path
from urllib.parse import parse_qsl, urlsplit

ARTICLES = json.loads((Path(__file__).parent / "articles.json").read_text(encoding="utf-8"))


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body=None):
        data = b"" if body is None else json.dumps(body, ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        path = urlsplit(self.path).path
        if path == "/chancellery/articles":
            return self.answer(200, ARTICLES)
        found = [a for a in ARTICLES if path == "/chancellery/articles/" + a["id"]]
        self.answer(200, found[0]) if found else self.answer(404)

    def do_POST(self):
        form = dict(parse_qsl(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()))
        if self.path not in ("/recommended/view", "/recommended/click"):
            return self.answer(404)
        print(self.path.rsplit("/", 1)[1], form, flush=True)
        self.answer(200)


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
