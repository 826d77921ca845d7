#!/usr/bin/env python3
"""Finds which of src/main/java's files compile now, and rewrites build/app/not-compiling.txt.

Compiles the Kotlin files (with the Java ones as sources to read), then the Java files, with
kotlinc and javac directly (much faster than Maven), drops each file that has an error and
tries again, until both compile cleanly. Run `mvn -q -B test-compile` once first, so that the
class path, R.java and the AARs are in place. Only files never named in --keep-out are tried.

  python3 build/compile-set.py [--keep-out FILE] [--out FILE] [--errors FILE]

--out writes the list elsewhere (so that several people can try at once); --errors keeps the
first round's compiler messages, where every file was tried.
"""
import argparse, fcntl, os, re, shutil, subprocess, sys, tempfile, glob, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
APP = os.path.join(ROOT, 'build/app')
LIST = os.path.join(APP, 'not-compiling.txt')
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.9.24'


def classpath(tmp):
    out = os.path.join(tmp, 'cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out, '-DincludeScope=compile',
                    '-pl', 'build/app', '-am'], cwd=ROOT, check=True, capture_output=True)
    return open(out).read().strip()


def kotlinc_cp():
    jars = [f'{M2}/org/jetbrains/kotlin/{a}/{KV}/{a}-{KV}.jar' for a in
            ('kotlin-compiler', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect')]
    jars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')
    jars += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/*.jar')
    return ':'.join(j for j in jars if os.path.exists(j))


def link_resources(tmp):
    gen = os.path.join(tmp, 'r')
    subprocess.run(['bash', os.path.join(APP, 'aapt.sh'), ROOT, os.path.join(ROOT, 'build/deps/target'),
                    gen, os.path.join(tmp, 'resources.ap_')], check=True)
    return gen


def protobuf(tmp):
    out = os.path.join(tmp, 'protobuf')
    os.makedirs(out)
    protos = [os.path.join(r, f) for r, _, fs in os.walk(os.path.join(ROOT, 'src/main/proto')) for f in fs if f.endswith('.proto')]
    if protos:
        subprocess.run(['protoc', '--proto_path=' + os.path.join(ROOT, 'src/main/proto'), '--java_out=' + out] + protos, check=True)


def extra_dirs(gen, tmp):
    return [d for d in (gen,
                        os.path.join(tmp, 'protobuf'),
                        os.path.join(ROOT, 'stubs/src/main/java')) if os.path.isdir(d)]


def files_under(d, ext):
    return [os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs if f.endswith(ext)]


def take_slot(slots=3):
    """Lets at most two runs compile at once on this machine (each takes several GB); a run with
    COMPILE_SET_SLOT set waits only for that named slot."""
    own = os.environ.get('COMPILE_SET_SLOT')
    if own:
        f = open(f'/tmp/compile-set.slot-{own}', 'w')
        fcntl.flock(f, fcntl.LOCK_EX)
        return f
    while True:
        for i in range(slots):
            f = open(f'/tmp/compile-set.slot{i}', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    slot = take_slot()
    ap = argparse.ArgumentParser()
    ap.add_argument('--keep-out', help='file of paths (relative to src/main/java) never to try')
    ap.add_argument('--out', default=LIST)
    ap.add_argument('--errors')
    args = ap.parse_args()
    never = set()
    if args.keep_out:
        never = {l.strip() for l in open(args.keep_out) if l.strip()}
    every = sorted(os.path.relpath(p, SRC) for p in files_under(SRC, '.java') + files_under(SRC, '.kt'))
    cand = {p for p in every if p not in never and not re.search(r'\.\d+\.(java|kt)$', p)}
    tmp = tempfile.mkdtemp()
    cp = classpath(tmp)
    protobuf(tmp)
    extra = extra_dirs(link_resources(tmp), tmp)
    first = []
    extra_java = [f for d in extra for f in files_under(d, '.java')]
    extra_kt = [f for d in extra for f in files_under(d, '.kt')]
    kout = os.path.join(tmp, 'kotlin')
    while True:
        changed = False
        kts = sorted(p for p in cand if p.endswith('.kt'))
        while kts or extra_kt:
            javas = [os.path.join(SRC, p) for p in cand if p.endswith('.java')] + extra_java
            shutil.rmtree(kout, ignore_errors=True)  # no classes left over from files since dropped
            argf = os.path.join(tmp, 'kargs')
            with open(argf, 'w') as f:
                f.write('\n'.join(['-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-jvm-target', '1.8', '-no-stdlib', '-no-reflect', '-cp', cp,
                                   '-d', kout] + [os.path.join(SRC, p) for p in kts] + extra_kt + javas))
            r = subprocess.run(['java', '-Xmx4g', '-cp', kotlinc_cp(),
                                'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf],
                               capture_output=True, text=True)
            if not first:
                first.append(r.stderr + r.stdout)
            bad = set()
            for line in (r.stderr + r.stdout).splitlines():
                m = (re.match(r'^e: (?:file://)?([^:]+\.(?:kt|java))', line) or
                     re.match(r'^([^: ]+\.(?:kt|java)):\d+:\d+: error:', line))
                if m:
                    bad.add(os.path.relpath(os.path.join(ROOT, m.group(1)), SRC))
            bad &= cand
            if r.returncode != 0 and not bad:
                sys.stderr.write(r.stderr[-3000:] + r.stdout[-3000:])
                sys.exit('kotlinc failed with no file to drop')
            if not bad:
                break
            print(f'kotlin: dropping {len(bad)}', flush=True)
            cand -= bad
            kts = sorted(p for p in cand if p.endswith('.kt'))
            changed = True
        javas = sorted(p for p in cand if p.endswith('.java'))
        argf = os.path.join(tmp, 'jargs')
        jout = os.path.join(tmp, 'java')
        os.makedirs(jout, exist_ok=True)
        with open(argf, 'w') as f:
            f.write('\n'.join(['-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-Xmaxerrs', '1000000',
                               '-proc:none', '-cp', cp + ':' + kout, '-d', jout] +
                              [os.path.join(SRC, p) for p in javas] + extra_java))
        r = subprocess.run(['javac', '-J-Xmx4g', '@' + argf], capture_output=True, text=True)
        if len(first) < 2:
            first.append(r.stderr)
        bad = set()
        for line in r.stderr.splitlines():
            m = re.match(r'^(/[^:]+\.java):\d+: error:', line)
            if m:
                bad.add(os.path.relpath(m.group(1), SRC))
        outside = {b for b in bad if b.startswith('..')}
        if outside:
            sys.stderr.write('\n'.join(l for l in r.stderr.splitlines() if '..' not in l)[:3000])
            sys.exit('errors outside src/main/java: ' + ', '.join(sorted(outside)))
        bad &= cand
        if r.returncode != 0 and not bad:
            sys.stderr.write(r.stderr[-3000:])
            sys.exit('javac failed with no file to drop')
        if bad:
            print(f'java: dropping {len(bad)}', flush=True)
            cand -= bad
            changed = True
        if not changed:
            break
    with open(args.out, 'w') as f:
        f.write(''.join(p + '\n' for p in every if p not in cand))
    if args.errors:
        with open(args.errors, 'w') as f:
            f.write('\n'.join(first))
    print(f'{len(cand)} of {len(every)} files compile; {len(every) - len(cand)} listed in {args.out}')


if __name__ == '__main__':
    main()
