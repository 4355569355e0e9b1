"""Recomputes a module's exclusion list: the files of src/main/java that don't compile yet.

    python3 build/exclusions.py main-app [--target DIR] [--write]

Starting from every file of the module (sources.txt), it compiles as the build does (Kotlin with
the Java sources beside it, then javac), takes out each file the compilers report an error in,
and repeats until what is left compiles. It prints the list, or with --write puts it in
<module>/exclusions.txt, each line the path and the first error for it. --target names the build
folder to work in (default <module>/target), so that several checks can run side by side.
Maven must have run once (mvn -B verify) so that the dependencies are in ~/.m2."""
import collections
import os
import re
import shutil
import subprocess
import sys

args = sys.argv[1:]
module = os.path.abspath(args[0])
target = os.path.abspath(args[args.index('--target') + 1]) if '--target' in args else module + '/target'
root = os.path.dirname(module)
src = root + '/src/main/java'
work = target + '/exclusions-check'
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)

# Sources and resources as the build prepares them, with nothing excluded.
subprocess.run(['mvn', '-B', '-o', '-q', '-f', module + '/pom.xml', 'generate-sources', '-Dbuild.dir=' + target],
               check=True, env=dict(os.environ, EXCLUSIONS='/dev/null'), stdout=subprocess.DEVNULL)
subprocess.run(['mvn', '-B', '-o', '-q', '-f', module + '/pom.xml', 'dependency:build-classpath',
                '-Dmdep.outputFile=' + work + '/cp.txt'], check=True, stdout=subprocess.DEVNULL)
test_only = re.compile(r'/org/robolectric/(?!android-all)|/junit/|/hamcrest/|testparameterinjector|'
                       r'sqlite4java|conscrypt|bouncycastle|icu4j|snakeyaml|/org/ow2/asm/|\.aar$')
classpath = ':'.join([p for p in open(work + '/cp.txt').read().strip().split(':')
                      if not test_only.search(p)] + [target + '/classes'])
# The Kotlin compiler and its parcelize plugin, as main-app/pom.xml copies them.
kotlinc = target + '/kotlinc/*'
parcelize = target + '/kotlinc/kotlin-parcelize-compiler.jar'
files = [line.strip() for line in open(target + '/sources.txt') if line.strip()]
generated = [os.path.join(d, f) for d, _, fs in os.walk(target + '/generated-res') for f in fs]
# Each program also compiles its stand-ins that extend Android classes: stubs/legacy and
# stubs/main (the modules' pom.xml).
stand_ins = root + ('/stubs/legacy' if module.endswith('legacy-app') else '/stubs/main')
generated += [os.path.join(d, f) for d, _, fs in os.walk(stand_ins) for f in fs if f.endswith('.java')]
excluded = {}


def compile_kotlin():
    """Runs kotlinc until it passes; returns its output folder."""
    out = work + '/kotlin'
    while True:
        live = [f for f in files if f not in excluded]
        shutil.rmtree(out, ignore_errors=True)
        if not any(f.endswith('.kt') for f in live):
            os.makedirs(out)
            return out
        with open(work + '/kotlin-args', 'w') as o:
            o.write('\n'.join(['-d', out, '-classpath', classpath, '-jvm-target', '17', '-no-stdlib',
                               '-no-reflect', '-nowarn', '-Xplugin=' + parcelize]
                              + [src + '/' + f for f in live] + generated))
        run = subprocess.run(['java', '-Xmx6g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                              '@' + work + '/kotlin-args'], capture_output=True, text=True)
        errors = collections.defaultdict(list)
        for line in (run.stdout + run.stderr).splitlines():
            m = re.match(r'^(?:e: )?(?:file://)?([^:\s]+\.kt):(\d+):(\d+):? (?:error: )?(.*)', line)
            if m and 'warning:' not in line:
                path = os.path.abspath(m.group(1))
                if path.startswith(src + '/'):
                    errors[path[len(src) + 1:]].append(m.group(4))
        print(f'kotlin: {sum(f.endswith(".kt") for f in live)} files, {len(errors)} with errors', file=sys.stderr, flush=True)
        if run.returncode and not errors:
            sys.exit((run.stdout + run.stderr)[-3000:])
        if not errors:
            return out
        # A class declared twice fails every file that names it: leave out the second copies first.
        redeclared = {f: e for f, e in errors.items() if any(x.startswith('redeclaration') for x in e)}
        excluded.update((f, e[0]) for f, e in (redeclared or errors).items())


while True:
    kotlin_out = compile_kotlin()
    java = [f for f in files if f.endswith('.java') and f not in excluded]
    out = work + '/java'
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(work + '/java-args', 'w') as o:
        o.write('\n'.join([src + '/' + f for f in java] + [g for g in generated if g.endswith('.java')]))
    run = subprocess.run(['javac', '-J-Xmx6g', '-d', out, '-cp', classpath + ':' + kotlin_out, '-nowarn',
                          '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-proc:none', '--release', '17',
                          '-encoding', 'UTF-8', '@' + work + '/java-args'], capture_output=True, text=True)
    errors = collections.defaultdict(list)
    last = None
    for line in (run.stdout + run.stderr).splitlines():
        m = re.match(r'^(/[^:]+\.java):(\d+): error: (.*)', line)
        if m and m.group(1).startswith(src + '/'):
            last = m.group(1)[len(src) + 1:]
            errors[last].append(m.group(3))
        elif last and line.strip().startswith('symbol:') and errors[last][-1] == 'cannot find symbol':
            errors[last][-1] += ': ' + line.strip()[len('symbol:'):].strip()
    print(f'javac: {len(java)} files, {len(errors)} with errors', file=sys.stderr, flush=True)
    if run.returncode and not errors:
        sys.exit((run.stdout + run.stderr)[-3000:])
    if not errors:
        break
    excluded.update((f, e[0]) for f, e in errors.items())

lines = [f'{f}  # {why.strip()}' for f, why in sorted(excluded.items())]
if '--write' in args:
    with open(module + '/exclusions.txt', 'w') as o:
        o.write('# Files of this module that do not compile yet, one a line: the path under src/main/java,\n'
                '# then the first error the compiler gives for it. build/exclusions.py recomputes it; a file\n'
                '# comes off it once it compiles (README.md).\n')
        o.write('\n'.join(lines) + '\n')
else:
    print('\n'.join(lines))
print(f'{len(excluded)} of {len(files)} files excluded', file=sys.stderr)
