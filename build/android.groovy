// Runs inside Maven (gmavenplus execute, phase generate-sources). It:
//  1. resolves android-deps.txt Gradle-style (whole graph, highest version wins, AAR packaging
//     detected from each POM, since many POMs name AAR deps without <type>aar</type>);
//  2. unpacks every AAR (also those Maven resolved itself, e.g. androidx.test:monitor) and puts its
//     classes.jar + libs/*.jar on the compile and test class path of this Maven project;
//  3. runs aapt over src/main/res + every AAR's res and assets: R.java for the app and each library package,
//     and target/resources.ap_ for Robolectric (com/android/tools/test_config.properties);
//  4. compiles src/main/java less the files that build/pending.txt lists (they wait there until
//     they compile), plus stubs/.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = null          // keep every node: we pick versions ourselves
def repos = project.remoteProjectRepositories
def localBase = rs.localRepository.basedir
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def maxResApi = (project.properties['android.res.max.api'] ?: '29') as int   // API level of framework-res.apk

// ---- 1. roots ------------------------------------------------------------------------------------
def roots = []
def chosen = new LinkedHashMap()               // "g:a" -> [g, a, v, scope]
new File(base, 'android-deps.txt').eachLine { l ->
  l = l.replaceAll(/#.*/, '').trim(); if (!l) return
  def p = l.split(':')
  // nodeps: the artifact alone (its POM imports a BOM that the registry does not serve)
  if (p.length > 3 && p[3] == 'nodeps') chosen["${p[0]}:${p[1]}".toString()] = [g: p[0], a: p[1], v: p[2], scope: 'compile']
  else roots << new Dependency(new DefaultArtifact(p[0], p[1], 'pom', p[2]), p.length > 3 ? p[3] : 'compile')
}
def pomCache = [:]
def pomText = { g, a, v ->
  pomCache.computeIfAbsent("$g:$a:$v") {
    def f = new File(localBase, rs.localRepositoryManager.getPathForLocalArtifact(new DefaultArtifact(g, a, 'pom', v)))
    if (!f.exists()) f = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)).artifact.file
    f.text
  }
}
def packaging = { g, a, v -> (pomText(g, a, v) =~ /<packaging>\s*([^<\s]+)\s*</).with { it.find() ? it.group(1) : 'jar' } }

// ---- collect the raw graph and pick the highest version of each group:artifact -----------------
def visit
visit = { node, scope, seen ->
  node.children.each { c ->
    def art = c.artifact
    def s = c.dependency.scope
    if (s in ['test', 'provided', 'system'] || c.dependency.optional) return
    if (art.groupId == 'com.android.support') return      // old support library: AndroidX stands in
    def key = "${art.groupId}:${art.artifactId}"
    def cur = chosen[key]
    if (cur == null || new ComparableVersion(art.version) > new ComparableVersion(cur.v)) chosen[key] = [g: art.groupId, a: art.artifactId, v: art.version, scope: cur?.scope == 'compile' ? 'compile' : scope]
    else if (scope == 'compile') cur.scope = 'compile'
    def id = "$key:${art.version}:$scope"
    if (seen.add(id)) visit(c, scope, seen)
  }
}
['compile', 'test'].each { scope ->
  def rootsOfScope = roots.findAll { (it.scope == 'test') == (scope == 'test') }
  if (!rootsOfScope) return
  def req = new CollectRequest(rootsOfScope.collect { new Dependency(it.artifact, 'compile') }, null, repos)
  def graph
  try { graph = system.collectDependencies(rs, req).root }
  catch (org.eclipse.aether.collection.DependencyCollectionException e) {
    throw new RuntimeException("cannot resolve android-deps.txt:\n  " + e.result.exceptions*.message.unique().join('\n  '))
  }
  // the roots themselves are children of the synthetic root node
  visit(graph, scope, new HashSet())
}

// Maven's own resolution (plain jars, plus AARs it resolved itself such as androidx.test:monitor)
def mavenArts = new LinkedHashSet(project.artifacts)
mavenArts.each { ma ->
  def key = "${ma.groupId}:${ma.artifactId}"
  def cur = chosen[key]
  if (cur != null) {
    if (new ComparableVersion(ma.version) > new ComparableVersion(cur.v)) cur.v = ma.version
    if (ma.scope in ['compile', 'provided', 'system']) cur.scope = (ma.scope == 'compile' ? 'compile' : ma.scope)
  }
}
def keep = mavenArts.findAll { !chosen.containsKey("${it.groupId}:${it.artifactId}".toString()) && it.type != 'aar' }
mavenArts.findAll { it.type == 'aar' && !chosen.containsKey("${it.groupId}:${it.artifactId}".toString()) }.each {
  chosen["${it.groupId}:${it.artifactId}".toString()] = [g: it.groupId, a: it.artifactId, v: it.version, scope: it.scope]
}

// ---- 2. resolve files, unpack AARs, put jars on the class path ------------------------------------
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true; handler.language = 'java'
def rootKeys = roots.collect { "${it.artifact.groupId}:${it.artifact.artifactId}".toString() } as Set
chosen.keySet().toList().each { k ->      // a transitive POM that the registry lacks: left out, logged
  def c = chosen[k]
  try { c.ext = packaging(c.g, c.a, c.v) == 'aar' ? 'aar' : 'jar' }
  catch (Exception e) { if (k in rootKeys) throw e; log.warn("android.groovy: left out ${k}:${c.v} (${e.message})"); chosen.remove(k) }
}
def reqs = chosen.values().collect { c ->
  new ArtifactRequest(new DefaultArtifact(c.g, c.a, c.ext, c.v), repos, null)
}
def results = system.resolveArtifacts(rs, reqs)
def aarDir = new File(out, 'aar')
def libs = []        // unpacked AAR folders, in dependency order
def newArts = []
[chosen.values().toList(), results].transpose().each { c, r ->
  def file = r.artifact.file
  def jars = []
  if (c.ext == 'aar') {
    def dir = new File(aarDir, "${c.g}/${c.a}-${c.v}")
    if (!new File(dir, '.done').exists()) {
      dir.deleteDir(); dir.mkdirs()
      new ZipFile(file).withCloseable { z ->
        z.entries().each { e ->
          if (e.directory) return
          def n = e.name
          if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
              (n.startsWith('libs/') && n.endsWith('.jar')) || n.startsWith('res/') || n.startsWith('assets/')) {
            def f = new File(dir, n); f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { f.bytes = it.bytes }
          }
        }
      }
      new File(dir, '.done').text = ''
    }
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []).each { jars << it }
    libs << dir
  } else if (c.ext == 'jar') jars << file
  jars.eachWithIndex { j, i ->
    def a = new org.apache.maven.artifact.DefaultArtifact(c.g, c.a, c.v, c.scope, 'jar', i == 0 ? null : "lib$i", handler)
    a.file = j; a.resolved = true
    newArts << a
  }
}
// android-all is the framework with its hidden members; the app was compiled against the public API,
// so the compile copy drops the hidden members that app members of the same name clash with
// (Context.getUserId() against the activities' userId). Robolectric runs the real jar.
def hidden = ['android/content/Context.class', 'android/content/ContextWrapper.class'] as Set
keep.findAll { it.artifactId == 'android-all' }.each { a ->
  def patched = new File(out, "aar/${a.artifactId}-${a.version}-compile.jar")
  if (!patched.exists()) {
    patched.parentFile.mkdirs()
    new java.util.zip.ZipOutputStream(new FileOutputStream(patched)).withCloseable { zos ->
      new ZipFile(a.file).withCloseable { z -> z.entries().each { e ->
        def bytes = z.getInputStream(e).bytes
        if (e.name in hidden) {
          def cw = new groovyjarjarasm.asm.ClassWriter(0)
          new groovyjarjarasm.asm.ClassReader(bytes).accept(new groovyjarjarasm.asm.ClassVisitor(groovyjarjarasm.asm.Opcodes.ASM9, cw) {
            groovyjarjarasm.asm.MethodVisitor visitMethod(int acc, String n, String d, String sig, String[] ex) {
              n == 'getUserId' && d == '()I' ? null : super.visitMethod(acc, n, d, sig, ex)
            }
          }, 0)
          bytes = cw.toByteArray()
        }
        zos.putNextEntry(new java.util.zip.ZipEntry(e.name)); zos.write(bytes); zos.closeEntry()
      } }
    }
  }
  a.file = patched
}
project.setResolvedArtifacts(new LinkedHashSet(keep + newArts))
new File(out, 'compile-classpath.txt').text = (keep + newArts)*.file*.path.join(File.pathSeparator)
new File(out, 'android-deps.resolved.txt').text = chosen.values().collect { "${it.g}:${it.a}:${it.ext}:${it.v} ${it.scope}" }.sort().join('\n') + '\n'

log.info("android.groovy: ${chosen.size()} android deps (${libs.size()} AARs), ${keep.size()} plain Maven jars")

// ---- 3. resources: aapt ----------------------------------------------------------------------------
// the manifest gets the application id (property app.id); R keeps the code's package
def rPkg = project.properties['r.package']
def appPkg = session.userProperties['app.id'] ?: project.properties['app.id']
def manifest = new File(out, 'AndroidManifest.xml'); out.mkdirs()
manifest.text = new File(base, 'src/main/AndroidManifest.xml').text.replaceFirst(/package="[^"]+"/, "package=\"$appPkg\"")
  .replace('${applicationId}', appPkg)
def genDir = new File(out, 'generated-sources/r'); genDir.deleteDir(); genDir.mkdirs()
def apk = new File(out, 'resources.ap_')

// framework attrs that exist in framework-res.apk; library res using newer ones is filtered
def fwAttrsFile = new File(out, 'aar/framework-attrs.txt')
if (!fwAttrsFile.exists()) {
  def dump = ['aapt', 'dump', 'resources', frameworkRes].execute().text
  fwAttrsFile.text = (dump =~ /android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set

// sanitized copy of a res folder, for aapt 1 and an API 29 framework-res.apk: qualifiers newer than
// that are dropped, references to unknown android: attrs removed, and res/navigation (unknown to aapt 1)
// becomes res/xml (with @navigation/ -> @xml/; R.navigation is added back to R.java below)
def navNames = [] as Set
def compatAttrs = [] as Set
def cleanRes = { File res, File clean ->
  def compatFile = new File(clean.parentFile, clean.name + '.compat')
  if (clean.exists() && compatFile.exists()) { compatAttrs.addAll(compatFile.readLines().findAll()); return clean }
  clean.deleteDir()
  def compat = [] as Set
  def macros = [:]
  res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
    (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">\s*(.*?)\s*<\/macro>/).each { macros[it[1]] = it[2] } } }
  res.eachDir { d ->
    def api = (d.name =~ /-v(\d+)/).with { it.find() ? it.group(1) as int : 0 }
    if (api > maxResApi) return
    def td = new File(clean, d.name.replaceFirst(/^navigation/, 'xml')); td.mkdirs()
    d.eachFile { f ->
      def t = new File(td, f.name)
      if (f.name.endsWith('.xml')) {
        def txt = f.getText('UTF-8').replace('@navigation/', '@xml/')
        if (d.name.startsWith('values')) {
          txt = txt.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
          txt = txt.replaceAll(/<item name="android:(\w+)"[^>]*\/>/) { all, n -> n in fwAttrs ? all : '' }
          // styleable entries for framework attrs newer than framework-res become local attrs named
          // android_X, so R.styleable.Foo_android_X still exists for library code
          txt = txt.replaceAll(/<attr\b[^>]*name="android:(\w+)"[^>]*\/>/) { all, n ->
            if (n in fwAttrs) return "<attr name=\"android:$n\"/>"
            compat << n; "<attr name=\"android_$n\"/>" }
          txt = txt.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')   // aapt2-only short form
          txt = txt.replaceAll(/<dimen name="([^"]+)">([-\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
          txt = txt.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')                   // aapt2-only, inlined below
        }
        else txt = txt.replace('"@id/', '"@+id/')   // aapt 1 wants ids declared before use
        macros.each { n, v -> txt = txt.replace("@macro/$n<", "$v<").replace("@macro/$n\"", "$v\"") }
        t.setText(txt, 'UTF-8')
      } else t.bytes = f.bytes
    }
  }
  compatFile.text = compat.join('\n'); compatAttrs.addAll(compat)
  clean
}
def resDirs = []
def appRes = new File(base, 'src/main/res')
if (appRes.directory) {
  def appClean = new File(out, 'res-app'); appClean.deleteDir()
  appRes.eachDirMatch(~/navigation.*/) { d -> d.eachFile { navNames << it.name - ~/\.xml$/ } }
  resDirs << cleanRes(appRes, appClean)
}
def extraPkgs = [] as LinkedHashSet
libs.each { dir ->
  def res = new File(dir, 'res')
  def rtxt = new File(dir, 'R.txt')
  def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
  if (pkg && rtxt.exists() && rtxt.size() > 0) extraPkgs << pkg
  if (res.directory) resDirs << cleanRes(res, new File(dir, 'res-clean'))
}
if (compatAttrs) {
  def f = new File(out, 'res-compat/values/compat_attrs.xml'); f.parentFile.mkdirs()
  f.text = "<resources>\n" + compatAttrs.collect { "  <attr name=\"android_$it\" format=\"reference|string|color|dimension|float|integer|boolean\"/>" }.join('\n') + "\n</resources>\n"
  resDirs << f.parentFile.parentFile
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', apk.path,
           '--custom-package', rPkg, '--min-sdk-version', '24', '--target-sdk-version', '34']
resDirs.each { cmd += ['-S', it.path] }
if (new File(base, 'src/main/assets').directory) cmd += ['-A', new File(base, 'src/main/assets').path]
libs.each { dir -> if (new File(dir, 'assets').directory) cmd += ['-A', new File(dir, 'assets').path] }   // the AARs' assets (libphonenumber's metadata)
cmd += ['--output-text-symbols', out.path]     // target/R.txt: every symbol with its final id
def proc = cmd.execute()
def err = new StringBuffer(); proc.consumeProcessErrorStream(err); proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err.toString().readLines().take(60).join('\n'))
// Library R classes, as AGP makes them: each library's own symbols (its R.txt), with the app's final ids.
// (aapt --extra-packages would also work, but gives every package every symbol: 100+ MB of R.java.)
extraPkgs.remove(rPkg)
def ids = [:]
new File(out, 'R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m) ids["${m[0][2]}/${m[0][3]}"] = m[0][4] }
def missing = 0
libs.each { dir ->
  def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
  if (!(pkg in extraPkgs)) return
  extraPkgs.remove(pkg)     // first library wins if two share a package
  def byType = new TreeMap()
  new File(dir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (!m) return
    def (jt, type, name) = [m[0][1], m[0][2], m[0][3]]
    def v = ids["$type/$name"] ?: (type == 'navigation' ? ids["xml/$name"] : null)
    if (v == null) { missing++; v = jt == 'int' ? '0' : '{ }' }
    byType.computeIfAbsent(type) { [] } << "    public static final ${jt} ${name} = ${v};"
  }
  def f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.text = "package $pkg;\n\npublic final class R {\n" + byType.collect { t, ls -> "  public static final class $t {\n${ls.join('\n')}\n  }" }.join('\n') + "\n}\n"
}
if (missing) log.info("android.groovy: $missing library R symbols had no resource after filtering (set to 0)")
if (navNames) {   // R.navigation.x = R.xml.x, for code written against aapt2's res/navigation
  genDir.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def t = f.text
    def xmlClass = (t =~ /(?s)public static final class xml \{(.*?)\n    \}/)
    if (!xmlClass.find()) return
    def lines = navNames.collect { n -> (xmlClass.group(1) =~ /public static final int ${n}=(0x\w+);/).with { it.find() ? "        public static final int ${n}=${it.group(1)};" : null } }.findAll()
    f.text = t.replaceFirst(/public final class R \{/, "public final class R {\n    public static final class navigation {\n${lines.join('\n')}\n    }")
  }
}
project.addCompileSourceRoot(genDir.path)
log.info("android.groovy: aapt built ${apk.name} from ${resDirs.size()} res folders")

// Robolectric reads this from the test class path (binary resources mode)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath.replace('\\', '/')}
android_resource_apk=${apk.absolutePath.replace('\\', '/')}
android_custom_package=$rPkg
"""

// ---- 4. sources: src/main/java less build/pending.txt, and stubs/ ------------------------------------
def javaDir = new File(base, 'src/main/java')
def fs = java.nio.file.FileSystems.default
def pending = new File(base, 'build/pending.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll()
  .collect { fs.getPathMatcher('glob:' + it) }
def srcOut = new File(out, 'src-main')
def wanted = [] as Set
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = javaDir.toPath().relativize(f.toPath())
  if (pending.any { it.matches(rel) }) return
  def t = new File(srcOut, rel.toString()); wanted << t.path
  if (!t.exists() || t.lastModified() != f.lastModified() || t.length() != f.length()) {
    t.parentFile.mkdirs(); t.bytes = f.bytes; t.setLastModified(f.lastModified())
  }
}
if (srcOut.exists()) srcOut.eachFileRecurse(groovy.io.FileType.FILES) { if (!(it.path in wanted)) it.delete() }
project.compileSourceRoots.remove(javaDir.path)
project.addCompileSourceRoot(srcOut.path)
if (new File(base, 'stubs').directory) project.addCompileSourceRoot(new File(base, 'stubs').path)
log.info("android.groovy: ${wanted.size()} files of src/main/java in the build (build/pending.txt holds the rest back)")
