#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR (copied to target/aar) and puts its classes into target/classes, on the
   class path.
2. Compiles the AARs' and the app's resources with Debian's aapt2 and links them against the
   framework, writing target/resources.ap_ and the R classes of the app and of every library.
3. Copies src/main/java, less the files named in left-out.txt, and the library stand-ins of
   stubs/libraries to target/app-src: what compiles.
4. Writes the test config through which Robolectric finds the manifest and the resources.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aar')
WORK = os.path.join(TARGET, 'res-work')
SOURCES = os.path.join(TARGET, 'app-src')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.alteren.admin'


def aapt2(*args):
    subprocess.run(['aapt2', *args], check=True)


def library_classes():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(f for f in os.listdir(AARS) if f.endswith('.aar')):
        folder = os.path.join(AARS, aar[:-4])
        stamp = os.path.join(classes, '.' + aar)
        if os.path.isfile(stamp):
            continue
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(folder)
        jars = [os.path.join(folder, 'classes.jar')]
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        open(stamp, 'w').close()


def library_resources(name):
    """Copies an AAR's res/ with the three changes that the older aapt2 needs, then compiles it."""
    res = os.path.join(WORK, name, 'res')
    shutil.copytree(os.path.join(AARS, name, 'res'), res)
    for folder in os.listdir(res):
        api = re.search(r'-v(\d+)', folder)
        if api and int(api.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    values = os.path.join(res, 'values', 'values.xml')
    if os.path.isfile(values):
        text = open(values, encoding='utf-8').read()
        macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        if macros:
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for folder, _, files in os.walk(res):
                for f in files:
                    path = os.path.join(folder, f)
                    body = text if path == values else open(path, encoding='utf-8').read()
                    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], body)
                    if path == values:
                        text = new
                    elif new != body:
                        open(path, 'w', encoding='utf-8').write(new)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        open(values, 'w', encoding='utf-8').write(text)
    out = os.path.join(WORK, name + '.zip')
    aapt2('compile', '--dir', res, '-o', out)
    return out


def resources():
    shutil.rmtree(WORK, ignore_errors=True)
    os.makedirs(WORK)
    packages, compiled = [], []
    for name in sorted(f for f in os.listdir(AARS) if os.path.isdir(os.path.join(AARS, f))):
        manifest = os.path.join(AARS, name, 'AndroidManifest.xml')
        if not os.path.isdir(os.path.join(AARS, name, 'res')) or not os.path.isfile(manifest):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1))
        compiled.append(library_resources(name))
    app = os.path.join(WORK, 'app.zip')
    aapt2('compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app)
    args = ['link', '-o', os.path.join(TARGET, 'resources.ap_'), '-I', FRAMEWORK, '--manifest', MANIFEST,
            '--java', SOURCES, '--auto-add-overlay',
            '--stable-ids', os.path.join(ROOT, 'src', 'build', 'stable-ids.txt'), '--extra-packages', ':'.join(sorted(set(packages)))]
    for zip_file in compiled + [app]:
        args += ['-R', zip_file]
    aapt2(*args)


def sources():
    left_out = set()
    with open(os.path.join(ROOT, 'left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                left_out.add(line)
    shutil.rmtree(SOURCES, ignore_errors=True)
    for java in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'libraries')):
        for folder, _, files in os.walk(java):
            for f in files:
                relative = os.path.relpath(os.path.join(folder, f), java)
                if relative not in left_out:
                    os.makedirs(os.path.join(SOURCES, os.path.dirname(relative)), exist_ok=True)
                    shutil.copy2(os.path.join(java, relative), os.path.join(SOURCES, relative))


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    library_classes()
    sources()
    resources()
    test_config()
