#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources phase).

1. Copies src/main/java, less the files named in out-of-build.txt, and the stand-ins under
   stubs/java into target/src, the source root that Maven compiles.
2. Puts each AAR's classes (classes.jar and libs/*.jar) into target/classes, where javac,
   kotlinc and surefire find them (Maven puts no AAR on a class path). Kotlin module files are
   renamed per AAR so that two AARs never overwrite each other's; service files are merged.
3. When src/main/AndroidManifest.xml exists, runs Debian's aapt over it, src/main/res and the
   libraries' resources to make R.java (into target/src) and the resource package Robolectric
   reads, and writes the test_config.properties that points Robolectric at them. Each library
   with resources gets its own R class holding the symbols its R.txt names, with the values aapt
   gave them (as an app build does), so library code finds its resources at run time.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def read_list(path):
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {line.split('\t')[0].strip() for line in f if line.strip() and not line.startswith('#')}


def copy_tree(src, dst, left_out=frozenset()):
    for dirpath, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in left_out:
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), out)


def sources():
    dst = os.path.join(TARGET, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    left_out = read_list(os.path.join(ROOT, 'out-of-build.txt'))
    copy_tree(os.path.join(ROOT, 'src', 'main', 'java'), dst, left_out)
    stubs = os.path.join(ROOT, 'stubs', 'java')
    if os.path.isdir(stubs):
        copy_tree(stubs, dst)
    return dst


def unpack_jar(data, name, services):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            if info.is_dir():
                continue
            path = info.filename
            if path.startswith('META-INF/services/'):
                services.setdefault(path, []).append(jar.read(info))
                continue
            if path.startswith('META-INF/') and path.endswith('.kotlin_module'):
                path = 'META-INF/' + name + '__' + os.path.basename(path)
            elif path.startswith('META-INF/') and not path.startswith('META-INF/versions/'):
                continue
            out = os.path.join(CLASSES, path)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(info))


def aars():
    aar_dir = os.path.join(TARGET, 'aars')
    stamp = os.path.join(TARGET, 'aars.unpacked')
    names = sorted(n for n in os.listdir(aar_dir) if n.endswith('.aar')) if os.path.isdir(aar_dir) else []
    key = '\n'.join(names)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(CLASSES):
        return
    services = {}
    for n in names:
        with zipfile.ZipFile(os.path.join(aar_dir, n)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(aar.read(entry), n[:-4] + ('' if entry == 'classes.jar' else '_' + os.path.basename(entry)[:-4]), services)
    for path, parts in services.items():
        out = os.path.join(CLASSES, path)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
    with open(stamp, 'w') as f:
        f.write(key)


FW_ATTRS = os.path.join(TARGET, 'framework-attrs.txt')


def framework_attrs():
    """Names of the public android: attributes that Debian's framework-res.apk (Android 10) has."""
    if not os.path.exists(FW_ATTRS):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_RES], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z_]+)', out)))
        with open(FW_ATTRS, 'w') as f:
            f.write('\n'.join(names))
    return set(open(FW_ATTRS).read().split())


def library_resources(app_res):
    """Copies each AAR's res into target/libres/<aar>/res in a form aapt v1 links against
    Android 10: resources for API levels above 29 and android: attributes that Android 10 lacks are
    left out, and the newer values syntax (<id>, <font>, <macro>, percent dimens, forward @id
    references) is written the old way. Returns [(res dir, package, R.txt text)]."""
    aar_dir = os.path.join(TARGET, 'aars')
    out_dir = os.path.join(TARGET, 'libres')
    names = sorted(n for n in os.listdir(aar_dir) if n.endswith('.aar')) if os.path.isdir(aar_dir) else []
    app = {}
    for dp, _, fs in os.walk(app_res):
        for f in fs:
            app.setdefault(os.path.basename(dp), set()).add(f.split('.')[0])
    stamp = os.path.join(out_dir, 'stamp')
    key = '\n'.join(names) + '\n' + repr(sorted((k, sorted(v)) for k, v in app.items() if not k.startswith('values')))
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    if fresh:
        shutil.rmtree(out_dir, ignore_errors=True)
    fw = framework_attrs()
    keep = lambda mm: mm.group(0) if mm.group(1) in fw else ''
    libs = []
    macros = {}
    for n in names:
        with zipfile.ZipFile(os.path.join(aar_dir, n)) as z:
            entries = [x for x in z.namelist() if x.startswith('res/') and not x.endswith('/')]
            if not entries:
                continue
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            base = os.path.join(out_dir, n[:-4], 'res')
            libs.append((base, pkg, rtxt))
            if not fresh:
                continue
            for x in entries:
                parts = x.split('/')
                qual = parts[1]
                m = re.search(r'-v(\d+)', qual)
                if m and int(m.group(1)) > 29:
                    continue
                if not qual.startswith('values') and os.path.splitext(parts[2])[0] in app.get(qual, ()):
                    continue
                data = z.read(x)
                if x.endswith('.xml'):
                    t = data.decode('utf-8')
                    t = re.sub(r'<item\s+name="android:([A-Za-z_]+)"[^>]*?(?:/>|>.*?</item>)', keep, t, flags=re.S)
                    t = re.sub(r'<attr\s+name="android:([A-Za-z_]+)"\s*/>', keep, t)
                    t = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', keep, t)
                    if qual.startswith('values'):
                        t = re.sub(r'<dimen\s+name="([^"]+)">\s*([0-9.]+%)\s*</dimen>',
                                   r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
                        t = re.sub(r'<id\s+name=', '<item type="id" name=', t)
                        t = re.sub(r'<font\s+name="([^"]+)">(.*?)</font>', r'<item type="font" name="\1">\2</item>', t)
                        for mm in re.finditer(r'<macro\s+name="([^"]+)">(.*?)</macro>', t, re.S):
                            macros[mm.group(1)] = mm.group(2).strip()
                        t = re.sub(r'\s*<macro\s+name="[^"]+">.*?</macro>', '', t, flags=re.S)
                        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[A-Za-z_]+)"\s*/>', r'<attr name="\1"/>', t)

                        def dedupe(mm):
                            seen = set()

                            def one(a):
                                if a.group(1) in seen:
                                    return ''
                                seen.add(a.group(1))
                                return a.group(0)
                            return re.sub(r'<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, mm.group(0), flags=re.S)
                        t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
                    else:
                        t = t.replace('"@id/', '"@+id/')
                    data = t.encode('utf-8')
                p = os.path.join(out_dir, n[:-4], x)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(data)
    if fresh:
        for dp, _, fs in os.walk(out_dir):
            for f in fs:
                p = os.path.join(dp, f)
                if f.endswith('.xml'):
                    t = open(p, encoding='utf-8').read()
                    if '@macro/' in t:
                        t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda mm: macros[mm.group(1)], t)
                        with open(p, 'w', encoding='utf-8') as f2:
                            f2.write(t)
        os.makedirs(out_dir, exist_ok=True)
        with open(stamp, 'w') as f:
            f.write(key)
    return [l for l in libs if os.path.isdir(l[0])]


def library_r_classes(src, libs, own_packages):
    """Writes an R class for each library package: the symbols of its R.txt, valued as in the
    app's R. A styleable index for an android: attribute that Android 10 lacks takes the index of
    the library's own attribute of the same name."""
    app_r = open(os.path.join(src, 'st', 'babyli', 'babylist', 'R.java')).read()
    values = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        kind = cls.group(1)
        for m in re.finditer(r'public static final (int\[\]|int) (\w+)\s*=\s*(\{.*?\}|[^;]+);', cls.group(2), re.S):
            values[(kind, m.group(2))] = (m.group(1), ' '.join(m.group(3).split()))
    by_pkg = {}
    for _, pkg, rtxt in libs:
        if pkg in own_packages or pkg == 'st.babyli.babylist':
            continue
        d = by_pkg.setdefault(pkg, {})
        for line in rtxt.splitlines():
            m = re.match(r'(int\[\]|int) (\w+) (\w+) ', line)
            if not m:
                continue
            kind, name = m.group(2), m.group(3)
            v = values.get((kind, name))
            if v is None and kind == 'styleable' and '_android_' in name:
                v = values.get((kind, name.replace('_android_', '_')))
            if v is not None:
                d.setdefault(kind, {})[name] = v
    for pkg, kinds in by_pkg.items():
        out = ['package %s;' % pkg, '', 'public final class R {', '    private R() {}']
        for kind in sorted(kinds):
            out.append('    public static final class %s {' % kind)
            out.append('        private %s() {}' % kind)
            for name, (typ, val) in sorted(kinds[kind].items()):
                out.append('        public static %s %s = %s;' % (typ, name, val))
            out.append('    }')
        out.append('}')
        path = os.path.join(src, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(out) + '\n')


def resources(src):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    res = os.path.join(ROOT, 'src', 'main', 'res')
    apk = os.path.join(TARGET, 'resources.ap_')
    extra = read_list(os.path.join(ROOT, 'build', 'r-packages.txt'))
    libs = library_resources(res)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK_RES, '-J', src, '-F', apk]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for lib_res, _, _ in libs:
        cmd += ['-S', lib_res]
    if extra:
        cmd += ['--extra-packages', ':'.join(sorted(extra))]
    p = subprocess.run(cmd, capture_output=True, text=True)
    noise = [l for l in (p.stdout + p.stderr).splitlines() if l.strip() and 'nothing matches overlay file' not in l]
    if p.returncode != 0:
        sys.stderr.write('\n'.join(noise) + '\n')
        raise SystemExit('aapt failed')
    library_r_classes(src, libs, extra)
    tools = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_custom_package=st.babyli.babylist\n')


def main():
    os.makedirs(CLASSES, exist_ok=True)
    src = sources()
    aars()
    resources(src)


if __name__ == '__main__':
    sys.exit(main())
