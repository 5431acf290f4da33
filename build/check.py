#!/usr/bin/env python3
"""Developer check: compiles what the build compiles (src/main/java less the pom's <excludes>,
stubs/src, the generated R) plus the given extra files or folders, with javac into a private
folder, and prints the errors.  Needs one `mvn -q compile` run first (target/aar-classes,
target/cp.txt).  Usage: build/check.py [-o OUTDIR] [--only] [PATH ...]"""
import os, re, subprocess, sys, glob

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
args = sys.argv[1:]
out = "/tmp/check-%d" % os.getpid()
if args[:1] == ["-o"]:
    out, args = args[1], args[2:]
only = "--only" in args
args = [a for a in args if a != "--only"]
os.makedirs(out + "/r", exist_ok=True)

def pattern(p):
    rx = re.escape(p).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
    return re.compile(rx + "$")

pom = open("pom.xml").read()
excl = [pattern(x.strip()) for x in re.findall(r"<exclude>(.*?)</exclude>", pom)]

def walk(d):
    for dp, _, fs in os.walk(d):
        for f in fs:
            if f.endswith(".java"):
                yield os.path.join(dp, f)

srcs = set()
if not only:
    for f in walk("src/main/java"):
        rel = os.path.relpath(f, "src/main/java")
        if not any(e.match(rel) for e in excl):
            srcs.add(f)
    srcs.update(walk("stubs/src"))
for a in args:
    srcs.update(walk(a) if os.path.isdir(a) else [a])

# regenerate R from the current resources
aars = sorted(glob.glob("target/aar-x/*"))
res = []
pkgs = []
for d in aars:
    if os.path.isdir(d + "/res") and os.listdir(d + "/res"):
        res += ["-S", d + "/res"]
        m = re.search(r'package="([^"]*)"', open(d + "/AndroidManifest.xml").read())
        if m: pkgs.append(m.group(1))
r = subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"] + res +
                   ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", out + "/r",
                    "--extra-packages", ":".join(pkgs + ["com.common"])], capture_output=True, text=True)
if r.returncode:
    print("AAPT FAILED\n" + r.stderr); sys.exit(1)
srcs.update(walk(out + "/r"))
cp = open("target/cp.txt").read().strip() + ":target/aar-classes"
with open(out + "/srcs.txt", "w") as f:
    f.write("\n".join(sorted(srcs)))
os.makedirs(out + "/classes", exist_ok=True)
r = subprocess.run(["javac", "--release", "8", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                    "-Xlint:none", "-XDshould-stop.ifError=FLOW", "-cp", cp, "-d", out + "/classes",
                    "@" + out + "/srcs.txt"], capture_output=True, text=True)
sys.stdout.write(r.stdout + r.stderr)
n = len(re.findall(r"^\S+\.java:\d+: error:", r.stderr, re.M))
print("CHECK: %d files, %d errors (classes in %s/classes)" % (len(srcs), n, out))
sys.exit(1 if r.returncode else 0)
