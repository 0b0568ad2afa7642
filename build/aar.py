#!/usr/bin/env python3
"""Puts the Android libraries (AARs) that Maven copied into target/ on the class path and links their resources.

  aar.py extract BASEDIR   unzip each AAR of target/aar-files into target/aars/ and its classes into target/classes;
                           test-only AARs (target/aar-test-files) go into target/test-classes
  aar.py link BASEDIR      one aapt (v1) package over src/main/res and every library's res: the app's R,
                           target/app-resources.ap_ for Robolectric, and one small R per library package

aapt v1 (Debian) predates some aapt2 syntax that newer AARs use; the copies of their res are rewritten
(never the files in the local repository), see rewrite_values() and rewrite_xml().
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the API level of Debian's framework-res.apk


def unzip_into(zf, dest, only=None):
    for info in zf.infolist():
        if info.is_dir() or (only and not only(info.filename)):
            continue
        target = os.path.join(dest, info.filename)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with zf.open(info) as src, open(target, "wb") as out:
            shutil.copyfileobj(src, out)


def add_classes(jar_bytes_path, classes_dir):
    with zipfile.ZipFile(jar_bytes_path) as jar:
        unzip_into(jar, classes_dir, lambda n: not n.startswith("META-INF/") or n.endswith(".kotlin_module")
                   or n.startswith("META-INF/services/"))


def extract(base):
    target = os.path.join(base, "target")
    aars = os.path.join(target, "aars")
    stamp = os.path.join(aars, ".extracted")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(base, "pom.xml")):
        # the classes are unzipped again after a clean of target/classes
        if os.path.exists(os.path.join(target, "classes", "androidx")):
            return
    main = sorted(os.listdir(os.path.join(target, "aar-files")))
    test_dir = os.path.join(target, "aar-test-files")
    test = sorted(set(os.listdir(test_dir)) - set(main)) if os.path.isdir(test_dir) else []
    for names, src, classes in ((main, "aar-files", "classes"), (test, "aar-test-files", "test-classes")):
        for name in names:
            lib = os.path.join(aars, name[:-4])
            shutil.rmtree(lib, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(target, src, name)) as aar:
                unzip_into(aar, lib)
            jars = [os.path.join(lib, "classes.jar")]
            if os.path.isdir(os.path.join(lib, "libs")):
                jars += [os.path.join(lib, "libs", j) for j in sorted(os.listdir(os.path.join(lib, "libs")))
                         if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    add_classes(jar, os.path.join(target, classes))
    open(stamp, "w").close()


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    # aapt v1: no format on the framework's attributes
    text = re.sub(r'<attr (format="[^"]*" )name="(android:[^"]+)"', r'<attr name="\2"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    # android:lStar is API 31: a local attribute of the same field name
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>',
                  text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def rewrite_xml(text, macros, layout):
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    if layout:
        text = text.replace('="@id/', '="@+id/')
    return inline_macros(text, macros)


def api_of(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def copy_res(src, dest):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                with open(os.path.join(root, f), encoding="utf-8") as fh:
                    for m in MACRO.finditer(fh.read()):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > MAX_API:
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            s = os.path.join(src, folder, f)
            d = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = rewrite_xml(text, macros, folder.startswith("layout"))
                with open(d, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)


def r_symbols(r_java):
    """type -> names declared in the app's R.java"""
    symbols, current = {}, None
    with open(r_java, encoding="utf-8") as fh:
        for line in fh:
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                current = symbols.setdefault(m.group(1), set())
                continue
            m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
            if m and current is not None:
                current.add(m.group(1))
    return symbols


def library_package(lib):
    with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def link(base):
    target = os.path.join(base, "target")
    aars = os.path.join(target, "aars")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    libs = [os.path.join(aars, d) for d in sorted(os.listdir(aars)) if os.path.isdir(os.path.join(aars, d))]
    res_args = ["-S", os.path.join(base, "src/main/res")]
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(res_root, os.path.basename(lib))
            copy_res(res, dest)
            res_args += ["-S", dest]
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml")] + res_args + [
              "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "app-resources.ap_")]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(gen, "com", "aldania", "client", "R.java")
    symbols = r_symbols(app_r)
    done = {"com.aldania.client"}
    by_package = {}
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            by_package.setdefault(library_package(lib), []).append(r_txt)
    for package, r_txts in sorted(by_package.items()):
        if package in done:
            continue
        fields = {}
        for r_txt in r_txts:
            with open(r_txt, encoding="utf-8") as fh:
                for line in fh:
                    parts = line.split()
                    if len(parts) >= 3 and parts[2] in symbols.get(parts[1], ()):
                        fields.setdefault(parts[1], {})[parts[2]] = parts[0]
        out = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as fh:
            fh.write("/* Generated by build/aar.py from the library's R.txt and the app's R. */\n")
            fh.write("package %s;\n\npublic final class R {\n" % package)
            for rtype in sorted(fields):
                fh.write("  public static final class %s {\n" % rtype)
                for name, jtype in sorted(fields[rtype].items()):
                    fh.write("    public static final %s %s = com.aldania.client.R.%s.%s;\n" % (jtype, name, rtype, name))
                fh.write("  }\n")
            fh.write("}\n")


if __name__ == "__main__":
    {"extract": extract, "link": link}[sys.argv[1]](sys.argv[2])
