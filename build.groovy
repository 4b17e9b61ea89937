// Run by gmavenplus in generate-sources:
// 1. puts each AAR's classes.jar on the class paths in place of the AAR;
// 2. runs Debian's aapt v1 over src/main/res and the AARs' res: R classes and the resource package
//    Robolectric loads;
// 3. copies src/main/java, less the files that LEFT_OUT.md names, into the source root that
//    kotlinc and javac compile.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def resDirs = []
def packages = new LinkedHashSet()

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// aapt v1 reads what newer tools write only after these rewrites
def rewriteRes = { File res ->
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def out = text
        if (f.parentFile.name.startsWith('values')) {
            out = out.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            out = out.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            out = out.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:)/, '<attr $1')
        } else {
            out = out.replace('"@id/', '"@+id/')
        }
        if (out != text) f.write(out, 'UTF-8')
    }
}

project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        if (res.exists()) rewriteRes(res)
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) new JarOutputStream(new FileOutputStream(jar)).close()
    a.file = jar
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0 && a.scope != 'test') {
        resDirs << res
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}
packages << 'com.appz.dukkuba' << 'com.dordavel.channel.plugin.android'

// the setting that points the app at the backend replacement (stubs/server) on this machine
def port = session.userProperties['backend.port'] ?: project.properties['backend.port']
def settings = new File(target, 'generated-res/values/backend.xml')
settings.parentFile.mkdirs()
settings.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        "    <string name=\"server_address\">http://127.0.0.1:${port}/</string>\n" +
        "    <string name=\"server_address_web\">http://127.0.0.1:${port}/web/</string>\n" +
        // the complex data site that the detail screens call (house/asil)
        "    <string name=\"asil_address\">http://127.0.0.1:${port}/asil/</string>\n" +
        // the outside report site that a listing's report posts to (house/KisoReportActvity)
        "    <string name=\"kiso_address\">http://127.0.0.1:${port}/kiso/</string>\n" +
        // the title-insurance site that the safety check calls (fa/SafetyChkActivity)
        "    <string name=\"fa_address\">http://127.0.0.1:${port}/fa/</string>\n" +
        // the safety-deal, safety-check and zero-membership pages that the fa and zeromembership screens show
        "    <string name=\"safety_content_addr\">http://127.0.0.1:${port}/web/mobile/safety-service-contents</string>\n" +
        "    <string name=\"safety_chk_content_addr\">http://127.0.0.1:${port}/web/check-house-service-content</string>\n" +
        "    <string name=\"zero_membership_addr\">http://127.0.0.1:${port}/web/zero_membership_front?isNative=1</string>\n" +
        "    <string name=\"fa_ad_landlord\">http://127.0.0.1:${port}/web/mobile/safety-service-landlord</string>\n" +
        "    <string name=\"fa_term_s\">http://127.0.0.1:${port}/web/mobile/fa-terms-service</string>\n" +
        "    <string name=\"fa_term_p\">http://127.0.0.1:${port}/web/mobile/fa-terms-privacy</string>\n</resources>\n"

// R classes and the resource package
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path,
           '-S', new File(target, 'generated-res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.join(':')]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + output)
project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// Robolectric finds the manifest and the resource package through this file
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${apk.path}\nandroid_custom_package=com.nornetro.dukkubitwo\n"

// the sources that are in the build: all of src/main/java but the files LEFT_OUT.md names
def leftOut = [] as Set
new File(base, 'LEFT_OUT.md').eachLine { line ->
    def m = line =~ /^- `([^`]+)`/
    if (m.find()) leftOut << m.group(1)
}
def src = new File(base, 'src/main/java').toPath()
def copy = new File(project.properties['app.sources']).toPath()
copy.toFile().deleteDir()
Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
    def rel = src.relativize(p).toString()
    if (leftOut.contains(rel)) return
    def out = copy.resolve(rel)
    Files.createDirectories(out.parent)
    Files.copy(p, out, StandardCopyOption.COPY_ATTRIBUTES)
}
