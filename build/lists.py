#!/usr/bin/env python3
"""Keeps the two source lists of pom.xml in step with what compiles.

  python3 build/lists.py          add to the lists the files that fail to compile now
  python3 build/lists.py all      start from empty lists (a first-commit file that compiles leaves the list; an
                                  added file that fails goes to WAITING)
  python3 build/lists.py full     compile everything, lists ignored, and leave the log in target/full-compile.log
  python3 build/lists.py wait     as the first form, and an added file that fails goes to WAITING too (for files
                                  that wait on other waiting files; read their errors first)

First-commit files go between NOT-COMPILED-START and NOT-COMPILED-END; files added later that fail only
because of those go between WAITING-START and WAITING-END. It stops, naming them, when an added file fails
while no first-commit file does: that is an error of the added file itself. Each step is one `mvn compile`.
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(BASE, "pom.xml")
FIRST_COMMIT = "edb1ea9"


def first_commit_files():
    out = subprocess.run(["git", "-C", BASE, "ls-tree", "-r", "--name-only", FIRST_COMMIT, "src/main/java"],
                         capture_output=True, text=True, check=True).stdout.split()
    return {f[len("src/main/java/"):] for f in out}


def read(tag):
    s = open(POM).read()
    a, b = s.index("<!-- %s-START -->" % tag), s.index("<!-- %s-END -->" % tag)
    return set(re.findall(r'<exclude name="([^"]+)"/>', s[a:b]))


def write(tag, names):
    s = open(POM).read()
    a = s.index("<!-- %s-START -->" % tag) + len("<!-- %s-START -->" % tag)
    b = s.index("<!-- %s-END -->" % tag)
    indent = "\n                    "
    s = s[:a] + "".join(indent + '<exclude name="%s"/>' % n for n in sorted(names)) + indent + s[b:]
    open(POM, "w").write(s)


def compile_log():
    r = subprocess.run("mvn -B -q compile", shell=True, cwd=BASE, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr


def failing(log):
    root = re.escape(os.path.join(BASE, "target", "src-main")) + "/"
    bad = set(re.findall(r"file://" + root + r"(\S+?\.(?:kt|java)):", log))
    bad |= set(re.findall(r"\] " + root + r"(\S+?\.java):\[", log))
    other = set(re.findall(r"file://" + re.escape(BASE) + r"/(stubs/\S+?\.(?:kt|java)):", log))
    other |= set(re.findall(r"\] " + re.escape(BASE) + r"/(stubs/\S+?\.java):\[", log))
    return bad, other


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else ""
    if mode == "full":
        saved = open(POM).read()
        write("NOT-COMPILED", set())
        write("WAITING", set())
        try:
            _, log = compile_log()
        finally:
            open(POM, "w").write(saved)
        os.makedirs(os.path.join(BASE, "target"), exist_ok=True)
        open(os.path.join(BASE, "target", "full-compile.log"), "w").write(log)
        print("errors:", len(re.findall(r"^\[ERROR\] file", log, re.M)))
        return
    if mode == "all":
        write("NOT-COMPILED", set())
        write("WAITING", set())
    first = first_commit_files()
    while True:
        code, log = compile_log()
        if code == 0:
            print("compiles; not compiled:", len(read("NOT-COMPILED")), "waiting:", len(read("WAITING")))
            return
        bad, other = failing(log)
        added = bad - first
        if other or (added and not bad & first and mode not in ("wait", "all")):
            print("added files fail on their own:", sorted(added | other))
            sys.exit(1)
        grown = (bad & first) - read("NOT-COMPILED"), added - read("WAITING")
        if not any(grown):
            print("no progress; see the log")
            sys.exit(1)
        write("NOT-COMPILED", read("NOT-COMPILED") | (bad & first))
        write("WAITING", read("WAITING") | added)


if __name__ == "__main__":
    main()
