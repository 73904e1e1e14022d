#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run by the pom in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes into
   target/classes (test-only AARs into target/test-classes), their resources for aapt.
2. Runs Debian's aapt over src/main/res and the AARs' resources: R.java for the app, for each
   module package that the code imports and for each library, all with the same ids, and the
   resource package that Robolectric loads (target/resources.ap_).
3. Generates the kotlinx.android.synthetic accessors from the layouts: for each view id of a layout,
   an extension property on Activity, Fragment, Dialog and View that finds that view.
4. Copies src/main/java to target/generated-sources/app, less the files named in not-compiled.txt.
5. Writes com/android/tools/test_config.properties, through which Robolectric finds the manifest
   and the resources.
6. Jetifies ARouter, as Android's build does: its runtime and its route processor name support-
   library classes (android.support.v4.app.Fragment, ActivityCompat ...), which become AndroidX.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
GEN = os.path.join(TARGET, "generated-sources")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("androidx.test.", "androidx.tracing.")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"

# The module packages whose R the code imports; aapt makes each of them with the app's ids.
MODULE_PACKAGES = [
    "com.cysarex.dorvotro_module_main", "com.cysarex.dorvotro_module_store",
    "com.cysarex.dorvotro_module_money", "com.cysarex.dorvotro_module_mine",
    "com.cysarex.dorvotro_module_login", "com.cysarex.dorvotro_module_empower",
    "com.cysarex.dorvotro_module_message", "com.cysarex.module_wallet",
    "com.cysarex.module_splash", "com.cysarex.lib_mvp", "com.cysarex.lib_widget",
    "com.cysarex.lib_webview", "com.cysarex.update", "com.cysarex.lib_http",
    "com.cysarex.lib_share", "com.cysarex.lib_res", "com.cysarex.lib_push",
    "com.cysarex.lib_loading", "com.elraro.lib_ttad", "com.cysarex.lib_map",
]


def unpack_aars():
    """Returns (resource folders, packages) of the AARs."""
    src = os.path.join(TARGET, "aars")
    out = os.path.join(TARGET, "aar")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not name.endswith(".aar"):
            continue
        test = name.startswith(TEST_AARS)
        dest = os.path.join(out, name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(dest)
            classes = os.path.join(TARGET, "test-classes" if test else "classes")
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                                z.extract(entry, classes)
            fix_id_declarations(os.path.join(dest, "res"))
            open(stamp, "w").close()
        res = os.path.join(dest, "res")
        if not test and os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            package = ET.parse(os.path.join(dest, "AndroidManifest.xml")).getroot().get("package")
            if package:
                packages.append(package)
    return res_dirs, packages


def fix_id_declarations(res):
    """aapt 1 rejects <id name="x"/> in values files, and an @id/x in a layout before x is declared;
    <item type="id" name="x"/> and @+id/x mean the same."""
    for folder, _, files in os.walk(res):
        for f in files:
            kind = os.path.basename(folder).split("-")[0]
            if f.endswith(".xml") and kind in ("values", "layout"):
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                if kind == "values":
                    fixed = re.sub(r'<id(\s+name="[^"]*"\s*)/>', r'<item type="id"\1/>', text)
                    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_attrs, fixed, flags=re.S)
                else:
                    fixed = text.replace('"@id/', '"@+id/')
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)


def dedupe_attrs(match):
    """aapt 1 rejects an attribute named twice in one declare-styleable, and a format given again to
    a framework attribute (android:alpha); neither adds anything."""
    seen = set()

    def once(attr):
        name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return re.sub(r'\s+format="[^"]*"', "", attr.group(0))
        return attr.group(0)
    return re.sub(r"<attr\s[^>]*/>", once, match.group(0))


def run_aapt(res_dirs, packages):
    app_package = ET.parse(MANIFEST).getroot().get("package")
    r_dir = os.path.join(GEN, "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in MODULE_PACKAGES + packages if p != app_package]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(dict.fromkeys(extra)),
            "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    return app_package


WIDGET_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                   "SurfaceView": "android.view", "TextureView": "android.view",
                   "WebView": "android.webkit", "include": None}
KEYWORDS = {"in", "is", "as", "object", "fun", "val", "var", "when", "class", "interface", "typealias"}


def view_type(tag):
    if tag == "include":
        return "android.view.View"
    if "." in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, "android.widget") + "." + tag


def generate_synthetic(app_package):
    out = os.path.join(GEN, "synthetic")
    shutil.rmtree(out, ignore_errors=True)
    base = os.path.join(out, "kotlinx", "android", "synthetic")
    os.makedirs(base)
    with open(os.path.join(base, "ViewFinder.java"), "w") as f:
        f.write("package kotlinx.android.synthetic;\n\n"
                "/** Generated: finds a view of a fragment's view, or null before it has one. */\n"
                "public final class ViewFinder {\n"
                "    @SuppressWarnings(\"unchecked\")\n"
                "    public static <T extends android.view.View> T find(androidx.fragment.app.Fragment fragment, int id) {\n"
                "        android.view.View view = fragment.getView();\n"
                "        return view == null ? null : (T) view.findViewById(id);\n"
                "    }\n}\n")
    layouts = {}
    for folder in sorted(os.listdir(RES)) if os.path.isdir(RES) else []:
        if not folder.startswith("layout"):
            continue
        for f in sorted(os.listdir(os.path.join(RES, folder))):
            if not f.endswith(".xml"):
                continue
            ids = layouts.setdefault(f[:-4], {})
            for element in ET.parse(os.path.join(RES, folder, f)).iter():
                vid = element.get(ANDROID_NS + "id")
                if vid and vid.startswith("@+id/") and element.tag not in ("merge", "fragment"):
                    ids.setdefault(vid[5:], view_type(element.tag))
    for layout, ids in layouts.items():
        lines = ["@file:Suppress(\"UNCHECKED_CAST\", \"PLATFORM_CLASS_MAPPED_TO_KOTLIN\")",
                 "package kotlinx.android.synthetic.main." + layout, "",
                 "import %s.R" % app_package, ""]
        for vid, typ in ids.items():
            name = "`%s`" % vid if vid in KEYWORDS else vid
            lines += [
                "val android.app.Activity.%s: %s get() = findViewById<%s>(R.id.%s)" % (name, typ, typ, vid),
                "val androidx.fragment.app.Fragment.%s: %s get() = kotlinx.android.synthetic.ViewFinder.find<%s>(this, R.id.%s)" % (name, typ, typ, vid),
                "val android.app.Dialog.%s: %s get() = findViewById<%s>(R.id.%s)" % (name, typ, typ, vid),
                "val android.view.View.%s: %s get() = findViewById<%s>(R.id.%s)" % (name, typ, typ, vid),
            ]
        folder = os.path.join(base, "main", layout)
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "views.kt"), "w") as f:
            f.write("\n".join(lines) + "\n")


def copy_sources():
    src = os.path.join(BASE, "src", "main", "java")
    out = os.path.join(GEN, "app")
    excluded_files, excluded_dirs = set(), []
    for line in open(os.path.join(BASE, "not-compiled.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line.endswith("/"):
            excluded_dirs.append(line)
        elif line:
            excluded_files.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src).replace(os.sep, "/")
            if rel in excluded_files or any(rel.startswith(d) for d in excluded_dirs):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, f), os.path.join(out, rel))


def write_test_config(app_package):
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % app_package)


# Android's Jetifier maps ARouter's support-library names to AndroidX; ARouter 1.5.2 predates AndroidX.
JETIFIER = [("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            ("android/support/annotation/", "androidx/annotation/")]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its CONSTANT_Utf8
    entries, in slash and in dot form). Entries are found by index, so one may change its length."""
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    count = int.from_bytes(data[8:10], "big")
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old.encode(), new.encode())
                text = text.replace(old.replace("/", ".").encode(), new.replace("/", ".").encode())
            out.append(b"\x01" + len(text).to_bytes(2, "big") + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def jetify_router():
    """ARouter's runtime classes (unpacked into target/classes) and its route processor (copied to
    target/processor; the pom installs the result for kapt). Of its processors kapt runs the route
    processor only: the $$ARouter$$Autowired injectors are sources in the tree."""
    runtime = os.path.join(TARGET, "classes", "com", "alibaba", "android", "arouter")
    for folder, _, files in os.walk(runtime):
        for f in files:
            if f.endswith(".class"):
                path = os.path.join(folder, f)
                data = open(path, "rb").read()
                if b"android/support/" in data:
                    open(path, "wb").write(jetify(data))
    source = os.path.join(TARGET, "processor", "arouter-compiler-1.5.2.jar")
    with zipfile.ZipFile(source) as jar, zipfile.ZipFile(
            os.path.join(TARGET, "processor", "arouter-compiler-androidx.jar"), "w") as out:
        for entry in jar.infolist():
            data = jar.read(entry)
            if entry.filename == "META-INF/services/javax.annotation.processing.Processor":
                data = b"com.alibaba.android.arouter.compiler.processor.RouteProcessor\n"
            out.writestr(entry, jetify(data) if entry.filename.endswith(".class") else data)


def main():
    res_dirs, packages = unpack_aars()
    jetify_router()
    app_package = run_aapt(res_dirs, packages)
    generate_synthetic(app_package)
    copy_sources()
    write_test_config(app_package)


if __name__ == "__main__":
    main()
