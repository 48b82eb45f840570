#!/bin/bash
# Run by pom.xml: fetches the artifacts below one by one (Maven can't resolve what their POMs name),
# unpacks them into target/classes, joining service files, and compiles the R classes of the AARs
# with one id per (type, name) from 0x7f000000.
set -e
d=target/deps
[ -e $d/ok ] && exit 0
while read g v t as; do for a in $as; do
  mvn -q dependency:copy -Dartifact=$g:$a:$v:$t -DoutputDirectory=$d
  j=$d/$a-$v.$t
  if [ $t = aar ]; then
    unzip -qo $j -d $d/$a; j="$d/$a/classes.jar $d/$a/libs/*.jar"
    awk -v p=$(grep -o 'package="[^"]*"' $d/$a/AndroidManifest.xml | cut -d'"' -f2) '$1=="int"{print p,$2,$3}' $d/$a/R.txt >> $d/r.txt
  fi
  for x in $j; do [ -f $x ] && unzip -qo $x -d target/classes
    for s in $(unzip -Z1 $x 'META-INF/services/?*' 2>/dev/null); do
      unzip -p $x $s >> $d/${s##*/}; cp $d/${s##*/} target/classes/$s; done; done
done; done <<EOF
androidx.compose.runtime 1.7.6 aar runtime-android runtime-saveable-android
androidx.compose.ui 1.7.6 aar ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-test-android ui-test-junit4-android
androidx.compose.foundation 1.7.6 aar foundation-android foundation-layout-android
androidx.compose.material 1.7.6 aar material-android
androidx.activity 1.9.3 aar activity activity-compose
androidx.lifecycle 2.8.7 aar lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-viewmodel-android lifecycle-viewmodel-savedstate
androidx.lifecycle 2.8.7 jar lifecycle-common-jvm
androidx.savedstate 1.2.1 aar savedstate
androidx.core 1.13.1 aar core core-ktx
androidx.customview 1.0.0 aar customview-poolingcontainer
androidx.emoji2 1.3.0 aar emoji2
androidx.arch.core 2.2.0 aar core-runtime
androidx.arch.core 2.2.0 jar core-common
androidx.collection 1.4.5 jar collection-jvm
androidx.tracing 1.2.0 aar tracing
androidx.test 1.7.0 aar core
androidx.test 1.8.0 aar monitor
androidx.test.ext 1.3.0 aar junit
androidx.test.espresso 3.7.0 aar espresso-core espresso-idling-resource
org.hamcrest 1.3 jar hamcrest-library
io.coil-kt 2.7.0 aar coil-compose coil-compose-base coil-base coil
com.squareup.okhttp3 4.12.0 jar okhttp
com.squareup.okio 3.9.0 jar okio-jvm
org.jetbrains.kotlin 2.3.0 jar kotlin-stdlib
org.jetbrains.kotlinx 1.8.1 jar kotlinx-coroutines-android kotlinx-coroutines-core-jvm kotlinx-coroutines-test-jvm
EOF
sort -u $d/r.txt | awk -v o=$d/r '$1!=p{if(f)print "}}">f; p=$1; t=""; system("mkdir -p "o"/"p); f=o"/"p"/R.java"; print "package "p";public final class R{">f}
$2!=t{print (t?"}":"")"public static final class "$2"{">f; t=$2}
{k=$2" "$3; if(!(k in id))id[k]=n++; print "public static int "$3"="2130706432+id[k]";">f}
END{print "}}">f}'
javac -d target/classes $d/r/*/R.java
touch $d/ok
