"""Stand-in for the movie catalogue's API server (api.php and images/), for running the app here.

It answers the app's requests from catalogue.json beside it: python3 stubs/api_server.py [port]
serves http://127.0.0.1:8080/ by default, the address of UtCon.SERVER_URL.
"""
import json
import os
import random
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


def load_catalogue():
    with open(os.path.join(HERE, "catalogue.json")) as f:
        return json.load(f)


def channel(movie, categories):
    """One movie in the API's channel form."""
    category = categories[movie["cid"]]
    return {
        "id": movie["id"],
        "channel_title": movie["title"],
        "channel_quality": movie["quality"],
        "channel_thumbnail": category["image"],
        "channel_url": "movies/%d.mp4" % movie["id"],
        "channel_subtitle": "movies/%d.srt" % movie["id"],
        "channel_desc": "%s, a %s film by %s (%s)." % (
            movie["title"], category["name"], movie["director"], movie["year"]),
        "channel_director": movie["director"],
        "year": movie["year"],
        "category_name": category["name"],
        "cat_id": str(movie["cid"]),
    }


def lists(cat):
    """Every list of the API, whole, as lists of channels."""
    categories = {c["cid"]: c for c in cat["categories"]}
    movies = sorted(cat["movies"], key=lambda m: m["id"], reverse=True)  # newest first
    as_channels = lambda ms: [channel(m, categories) for m in ms]
    result = {
        "latest": as_channels(movies),
        "featured": as_channels(m for m in movies if m.get("featured")),
        "request": as_channels(m for m in movies if m.get("requested")),
        "random": as_channels(random.sample(movies, len(movies))),
    }
    for cid in categories:
        result["cat_id=%d" % cid] = as_channels(m for m in movies if m["cid"] == cid)
    return result


def home(cat, whole):
    settings = cat["settings"]
    size = settings["home_row_size"]
    payload = {
        "update_list": [settings["update"]],
        "app": [settings["app"]],
        "category_list": [{"cid": c["cid"], "category_name": c["name"], "category_image": c["image"]}
                          for c in cat["categories"]],
    }
    for name in ("request", "latest", "featured", "random"):
        payload[name + "_channels"] = whole[name][:size]
    for key, cid in cat["genres"].items():
        payload[key] = whole["cat_id=%d" % cid][:size]
    return payload


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/images/"):
            name = os.path.basename(url.path)
            path = os.path.join(HERE, "images", name)
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
            return self.send(404, b"", "text/plain")
        if url.path != "/api.php":
            return self.send(404, b"", "text/plain")
        cat = load_catalogue()
        query = parse_qs(url.query, keep_blank_values=True)
        whole = lists(cat)
        if "home" in query:
            body = home(cat, whole)
        elif "cat_id" in query:
            body = whole.get("cat_id=" + query["cat_id"][0], [])
        else:
            body = next((whole[k] for k in ("latest", "featured", "request") if k in query), None)
            if body is None:
                return self.send(404, b"", "text/plain")
        self.send(200, json.dumps({"MOVIANDEV": body}).encode(), "application/json")

    def send(self, code, data, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("API stand-in on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
