#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run from generate-sources.

Unpacks each AAR's classes into target/classes (target/test-classes for the test-only AARs),
links the app's resources with every AAR's res/ through Debian's aapt (app R and resources.ap_),
writes each library's R class from its R.txt with the app R's values, and points Robolectric at
the result through com/android/tools/test_config.properties.
"""
import io, os, re, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
gen = os.path.join(target, "generated-sources", "aapt")
app_package = "com.live.weather.mumbai"
framework = "/usr/share/android-framework-res/framework-res.apk"


def aars(scope):
    folder = os.path.join(target, "aars", scope)
    return {name: os.path.join(folder, name) for name in sorted(os.listdir(folder)) if name.endswith(".aar")}


def unpack_classes(aar, into):
    for entry in aar.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            zipfile.ZipFile(io.BytesIO(aar.read(entry))).extractall(into)


def fix(path, text):
    """The three edits Debian's aapt 1 needs in newer libraries' resources."""
    text = text.replace("<id name=", '<item type="id" name=')
    text = re.sub(r"<declare-styleable.*?</declare-styleable>",
                  lambda block: re.sub(r'<attr [^>]*name="android:[^>]*>',
                                       lambda attr: re.sub(r'\s+format="[^"]*"', "", attr.group(0)), block.group(0)),
                  text, flags=re.S)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_res(aar, into):
    for entry in aar.namelist():
        if entry.startswith("res/") and not entry.endswith("/"):
            path = os.path.join(into, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = aar.read(entry)
            if entry.endswith(".xml"):
                data = fix(entry, data.decode("utf-8")).encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)


def read_app_r(path):
    values, kind = {}, None
    for line in open(path):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int(\[\])? (\w+)\s*=\s*(.*);", line)
        if m:
            values[(kind, m.group(2))] = m.group(3)
    # Arrays span several lines.
    for kind_block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", open(path).read(), re.S):
        for m in re.finditer(r"public static final int\[\] (\w+) = (\{.*?\});", kind_block.group(2), re.S):
            values[(kind_block.group(1), m.group(1))] = m.group(2)
    return values


def write_library_r(package, r_txt, values):
    kinds = {}
    for line in r_txt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in values:
            kinds.setdefault(parts[1], []).append((parts[0], parts[2]))
    out = ["package %s;\n\npublic final class R {" % package]
    for kind, fields in sorted(kinds.items()):
        out.append("  public static final class %s {" % kind)
        for java_type, name in fields:
            out.append("    public static %s %s = %s;" % (java_type, name, values[(kind, name)]))
        out.append("  }")
    out.append("}\n")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(out))


def main():
    main_aars, test_aars = aars("main"), aars("test")
    classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    res_dirs, libraries = [], []
    for name, path in main_aars.items():
        with zipfile.ZipFile(path) as aar:
            unpack_classes(aar, classes)
            if any(e.startswith("res/") and not e.endswith("/") for e in aar.namelist()):
                lib = os.path.join(target, "aar-res", name[:-4])
                unpack_res(aar, lib)
                res_dirs.append(os.path.join(lib, "res"))
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in aar.namelist():
                libraries.append((package, aar.read("R.txt").decode("utf-8")))
    for name, path in test_aars.items():
        if name not in main_aars:
            with zipfile.ZipFile(path) as aar:
                unpack_classes(aar, test_classes)

    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res"),
               "-A", os.path.join(base, "src/main/assets")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)

    values = read_app_r(os.path.join(gen, *app_package.split("."), "R.java"))
    for package, r_txt in libraries:
        if package != app_package:
            write_library_r(package, r_txt, values)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_custom_package=%s\n" % app_package)


main()
