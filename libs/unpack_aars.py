"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars.

classes.jar (and any libs/*.jar) go into TARGET/classes, so this module's jar carries them; each
res/ and AndroidManifest.xml go to TARGET/aar/NAME/, rewritten into what Debian's aapt accepts
(it knows the framework's attributes up to API 29 and no newer resource syntax)."""
import os
import re
import shutil
import sys
import zipfile
import xml.etree.ElementTree as ET

target = sys.argv[1]
classes = os.path.join(target, "classes")
out = os.path.join(target, "aar")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                continue
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def too_new(folder):
    # Folders for API 30 and above hold only what the API 29 framework can't link.
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


ANDROID = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", ANDROID[1:-1])
# ML Kit starts from its manifests: MlKitInitProvider sets up MlKitContext with the registrars
# named on MlKitComponentDiscoveryService. Their components are merged here, as the manifest
# merger would (one element per name, meta-data joined), for ../app/aapt.sh to add to the app's
# manifest (Robolectric reads the one aapt packs). Other libraries' components stay out.
components = {}
macros = {}
packages = []
resdirs = []
for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(z.read(entry))
        res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package.startswith("com.google.mlkit."):
            for element in ET.fromstring(manifest).find("application"):
                for attr in [a for a in element.attrib if not a.startswith(ANDROID)]:
                    del element.attrib[attr]
                merged = components.setdefault(element.get(ANDROID + "name"), element)
                if merged is not element:
                    merged.extend(element)
        if not res_entries:
            continue
        root = os.path.join(out, name)
        for entry in res_entries:
            if too_new(entry.split("/")[1]):
                continue
            path = os.path.join(root, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))
        with open(os.path.join(root, "AndroidManifest.xml"), "w") as f:
            f.write(manifest)
        packages.append(package)
        resdirs.append(os.path.join(root, "res"))

# Material's <macro>s: collected first, then inlined where they are referenced.
for resdir in resdirs:
    for folder in os.listdir(resdir):
        if folder.startswith("values"):
            for file in os.listdir(os.path.join(resdir, folder)):
                text = open(os.path.join(resdir, folder, file), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()


def inline_macro(m):
    value = macros[m.group(1)]
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value


for resdir in resdirs:
    for folder in os.listdir(resdir):
        for file in os.listdir(os.path.join(resdir, folder)):
            path = os.path.join(resdir, folder, file)
            if not file.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", inline_macro, new)
            new = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", new)
            new = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", new)
            if folder.startswith("values"):
                new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", new)
                new = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", new)
                new = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>",
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)

with open(os.path.join(out, "components.xml"), "w") as f:
    for element in components.values():
        element.tail = "\n"
        f.write(ET.tostring(element, encoding="unicode").replace(
            ' xmlns:android="%s"' % ANDROID[1:-1], ""))
with open(os.path.join(out, "packages.txt"), "w") as f:
    f.write(":".join(packages))
with open(os.path.join(out, "resdirs.txt"), "w") as f:
    f.write("\n".join(resdirs))
