#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources phase).

1. Copies src/main/java, less the files named in out-of-build.txt, and the stand-ins under
   stubs/java into target/src, the source root that Maven compiles.
2. Puts each AAR's classes (classes.jar and libs/*.jar) into target/classes, where javac,
   kotlinc and surefire find them (Maven puts no AAR on a class path). Kotlin module files are
   renamed per AAR so that two AARs never overwrite each other's; service files are merged.
3. When src/main/AndroidManifest.xml exists, runs Debian's aapt over it and src/main/res to make
   R.java (into target/src) and the resource package Robolectric reads, and writes the
   test_config.properties that points Robolectric at them.
"""
import os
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
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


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


def resources(src):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    res = os.path.join(ROOT, 'src', 'main', 'res')
    apk = os.path.join(TARGET, 'resources.ap_')
    extra = read_list(os.path.join(ROOT, 'build', 'r-packages.txt'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK_RES, '-J', src, '-F', apk]
    if os.path.isdir(res):
        cmd += ['-S', res]
    if extra:
        cmd += ['--extra-packages', ':'.join(sorted(extra))]
    subprocess.run(cmd, check=True)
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
