#!/usr/bin/env bash
# The whole-tree check: compiles every file of src/main/java and stubs/ (Kotlin, then Java, the
# compiled set's excludes aside) into OUT, and lists each error with its file, so that several
# parts can be worked side by side in one checkout, each reading its own files' errors.
# Usage: tools/check-tree.sh OUT
#   OUT/errors.txt          every error, "path:line: error: message" (Kotlin and Java)
#   OUT/errors-by-file.txt  error count per file, most first
#   OUT/kotlin.log, OUT/javac.log  the compilers' own output
set -uo pipefail
out=${1:?usage: tools/check-tree.sh OUT}
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out" && out=$(cd "$out" && pwd)
cd "$root"
kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
m2=$(mvn -q -B -Dstyle.color=never help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g")
[ -d "$m2" ] || m2="$HOME/.m2/repository"

# libraries, AAR classes, R.java (the build's own preparation, in OUT/build)
echo '**/*' >"$out/excludes.txt"
mvn -q -B generate-sources dependency:build-classpath -Dbuild.dir="$out/build" -Dbuild.excludesfile="$out/excludes.txt" \
  -Dmdep.outputFile="$out/cp.txt" -Dmdep.includeScope=compile >"$out/mvn.log" 2>&1 \
  || { echo "check-tree: the build's preparation failed, see $out/mvn.log"; tail -20 "$out/mvn.log"; exit 2; }
mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:"$kv" >>"$out/mvn.log" 2>&1
cp="$out/build/classes:$(cat "$out/cp.txt")"
kcp=$(for a in kotlin-compiler-embeddable kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable; do
        echo "$m2/org/jetbrains/kotlin/$a/$kv/$a-$kv.jar"; done
      ls "$m2"/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar \
         "$m2"/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar \
         "$m2"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar \
         "$m2"/org/jetbrains/annotations/13.0/annotations-13.0.jar 2>/dev/null)
kcp=$(echo "$kcp" | paste -sd:)
srcs=(src/main/java stubs "$out/build/generated-sources/r")
[ -d stubs ] || srcs=(src/main/java "$out/build/generated-sources/r")

# Kotlin (reads the Java sources too)
# at most three checks compile at once on this machine (each may take 6 GB): wait for a free slot
while :; do for i in 1 2 3; do exec 9>"/tmp/check-tree.slot$i"; flock -n 9 && break 2; done; sleep 5; done
rm -rf "$out/kotlin" "$out/java"; mkdir -p "$out/kotlin" "$out/java"
java -Xmx6g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out/kotlin" -classpath "$cp" \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xplugin="$m2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar" \
  "${srcs[@]}" >"$out/kotlin.log" 2>&1
echo "kotlin: exit $?"

# Java
find "${srcs[@]}" -name '*.java' >"$out/java-files.txt"
javac -J-Xmx6g -d "$out/java" -cp "$out/kotlin:$cp" -proc:none -nowarn -encoding UTF-8 --release 17 \
  -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW @"$out/java-files.txt" >"$out/javac.log" 2>&1
echo "javac: exit $?"

# one list: path:line: error: message
{ grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error: ' "$out/kotlin.log" | sed -E 's/^([^:]+):([0-9]+):[0-9]+: /\1:\2: /'
  grep -E '^[^ ]+\.java:[0-9]+: error: ' "$out/javac.log"; } | sed "s#^$root/##" >"$out/errors.txt"
cut -d: -f1 "$out/errors.txt" | sort | uniq -c | sort -rn >"$out/errors-by-file.txt"
echo "errors: $(wc -l <"$out/errors.txt") in $(wc -l <"$out/errors-by-file.txt") files (see $out/errors.txt)"
