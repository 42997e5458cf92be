# A plain stand-in for the NiuTrans translation server, on loopback; it does no real translation:
# tgt_text is the source text marked with the target code.
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlsplit, parse_qs


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path != "/NiuTransServer/translation":
            return self.send_error(404)
        if not q.get("apikey"):
            reply = {"error_code": "13001", "error_msg": "apikey is empty"}
        else:
            reply = {"tgt_text": "[%s] %s" % (q.get("to"), q.get("src_text", ""))}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply, ensure_ascii=False).encode())


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8722), Handler).serve_forever()
