#!/usr/bin/env python3
"""Android build steps that Maven lacks (no Gradle or Android SDK here).

Usage: android_prepare.py <project dir> <build dir>
- links src/main/java into <build>/src-main, the compiled source root;
- unpacks each AAR's classes.jar and libs/*.jar into the class output (test-only AARs into
  test-classes), keeping META-INF/*.kotlin_module;
- runs Debian's aapt v1 over src/main/res and the AARs' res to make the resource table
  (<build>/resources.ap_) and the AAR packages' R classes (the app keeps its checked-in R.java);
- writes the merged manifest and Robolectric's com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
project, build = sys.argv[1], sys.argv[2]
aar_main = os.path.join(build, "aars", "main")
aar_all = os.path.join(build, "aars", "all")
unpacked = os.path.join(build, "aar-unpacked")
gen = os.path.join(build, "generated-sources", "aapt")
classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as out:
                out.write(jar.read(name))


def fix_values(res_dir):
    """aapt v1 rejects <id name="x"/> and knows no API 31 attribute android:lStar."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not (os.path.basename(root).startswith("values") and f.endswith(".xml")):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            fixed = re.sub(r'<attr name="android:lStar"\s*/>', "", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


sources = os.path.join(project, "src", "main", "java")
linked = os.path.join(build, "src-main")
shutil.rmtree(linked, ignore_errors=True)
for root, _, files in os.walk(sources):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), sources)
        os.makedirs(os.path.join(linked, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(root, f), os.path.join(linked, rel))

main_names = set(os.listdir(aar_main))
packages, res_dirs, activities = [], [], []
shutil.rmtree(unpacked, ignore_errors=True)
for name in sorted(os.listdir(aar_all)):
    dest = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_all, name)) as aar:
        aar.extractall(dest)
    out = classes if name in main_names else test_classes
    for jar in ["classes.jar"] + ["libs/" + j for j in sorted(os.listdir(os.path.join(dest, "libs")))] \
            if os.path.isdir(os.path.join(dest, "libs")) else ["classes.jar"]:
        if os.path.exists(os.path.join(dest, jar)):
            unpack_jar(os.path.join(dest, jar), out)
    manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    activities += re.findall(r"<activity\b[^>]*?/>|<activity\b[^>]*[^/]>.*?</activity>", manifest, re.S)
    r_txt = os.path.join(dest, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0 and package not in packages:
        packages.append(package)
    if os.path.isdir(os.path.join(dest, "res")):
        fix_values(os.path.join(dest, "res"))
        res_dirs.append(os.path.join(dest, "res"))

# The merged manifest: the app's, plus the activities that AARs declare (ui-test-manifest's
# ComponentActivity, which Compose test rules launch).
app_manifest = open(os.path.join(project, "src", "main", "AndroidManifest.xml"), encoding="utf-8").read()
merged = os.path.join(build, "merged", "AndroidManifest.xml")
os.makedirs(os.path.dirname(merged), exist_ok=True)
extra = "".join("\n        " + a for a in activities)
open(merged, "w", encoding="utf-8").write(app_manifest.replace("</application>", extra + "\n    </application>", 1))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", merged,
       "-S", os.path.join(project, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", FRAMEWORK_RES, "-J", gen, "--extra-packages", ":".join(packages),
        "-F", os.path.join(build, "resources.ap_")]
subprocess.run(cmd, check=True)
# The app's own R.java is checked in (aapt keeps its ids through res/values/public.xml).
os.remove(os.path.join(gen, "com", "elnorex", "byos", "R.java"))
# android:lStar was dropped above: androidx.core reads its index, alias it to the app attribute.
for root, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(root, f)
        text = open(path, encoding="utf-8").read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(\n(\s*)public static final int ColorStateListItem_lStar=\d+;)",
                          r"\1\n\2public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;",
                          text)
            open(path, "w", encoding="utf-8").write(text)

config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
open(config, "w", encoding="utf-8").write(
    f"android_merged_manifest={merged}\n"
    f"android_resource_apk={os.path.join(build, 'resources.ap_')}\n"
    "android_custom_package=com.elnorex.byos\n")
