/*
 * Judges the pictures a WebView page shows and reports whether each one should stay hidden. The
 * injected script hands each image over either as encoded pixels (judge) or as an address
 * (judgeUrl). Both paths decode a bitmap, look up a remembered verdict in CustomAppImageVerdicts,
 * and otherwise run the detector through scan, one inference at a time under a semaphore. They
 * then finish in answer, which builds a blurred replacement for an unsafe picture, recycles the
 * bitmap and calls onVerdict. A verdict is remembered only when the model actually ran; a failed
 * scan is answered as unsafe but not stored, so the same picture is tried again next time.
 */
package com.obmefen.blocker.custom_app_browser.data.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import com.obmefen.blocker.nsfw_detector.NudeNetDetector
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Checks what a page is actually showing, rather than what it was asked for.
 *
 * The injected [SCRIPT] blurs each picture as it appears and hands it over,
 * either drawn to a canvas and passed as a data url, or by address where the
 * canvas cannot be read. The verdict, and for an unsafe picture a blurred
 * replacement, goes back through [onVerdict].
 *
 * One image at a time goes through the detector.
 */
class CustomAppPageImageScanner(
    private val context: Context,
    private val detector: NudeNetDetector,
    private val scope: CoroutineScope,
    /**
     * Sent with every fetched picture, along with the page's cookies, so the
     * fetch is made the way the page would make it.
     */
    private val userAgent: String
) {
    /**
     * The answer, and the picture to show once there is one. Called on a
     * worker thread; the caller is responsible for getting onto the main one.
     */
    var onVerdict: ((id: String, clean: Boolean, replacement: String?) -> Unit)? = null

    /**
     * How many inferences this scanner lets run at once. Every path that
     * reaches the model waits its turn here, inside [scan].
     */
    private val inferences = Semaphore(MAX_CONCURRENT_INFERENCES)

    /**
     * Its own client, with a call timeout. Cookies are read per request from
     * the WebView's [CookieManager], not copied out of a jar at construction.
     */
    private val http = OkHttpClient.Builder()
        .callTimeout(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addNetworkInterceptor { chain ->
            val req = chain.request()
            // Network interceptors see every hop, redirects included. A hop whose host differs
            // from the host the call started on loses its Cookie header, so the page's cookies for
            // one host are not sent to another host a redirect points at.
            if (req.url.host == chain.call().request().url.host) chain.proceed(req)
            else chain.proceed(req.newBuilder().removeHeader("Cookie").build())
        }
        .build()

    /**
     * Bridge methods are called by the page through the WebView's JavaScript bridge, not on the
     * main thread, so the slow work is moved into coroutines on scope. When onVerdict is null
     * nothing is answered, and the script's own wait lifts the blur after its timeout.
     */
    @JavascriptInterface
    fun judge(id: String, dataUrl: String) {
        // With AI blocking off, every picture is passed as clean.
        if (!AppPreferenceUseCase.blockWithAIBlocking) {
            // Nothing is remembered here, so turning the setting back on makes later pictures go
            // through the model.
            onVerdict?.invoke(id, true, null)
            return
        }

        // The key and the remembered verdict are read on the bridge thread before launching. A
        // verdict stored after this point is not seen by this call.
        val key = CustomAppImageVerdicts.INSTANCE.keyOf(dataUrl)
        val known = CustomAppImageVerdicts.INSTANCE.get(key)

        (
            scope.launch(Dispatchers.Default) {
                // Decoding happens even for a remembered verdict, because an unsafe answer needs
                // the pixels to build its blurred replacement.
                val bitmap = decode(dataUrl)
                if (bitmap == null) {
                    // A data url with no comma, or bytes BitmapFactory cannot read, is let through
                    // as clean.
                    onVerdict?.invoke(id, true, null)
                    return@launch
                }

                if (known == null) {
                    val unsafe = try {
                        // recycle is false because answer still needs the bitmap for the blurred
                        // copy and recycles it itself once that copy is made.
                        !scan(bitmap, recycle = false)
                    } catch (e: CancellationException) {
                        // On cancellation no verdict is sent. The bitmap is freed here because
                        // answer will never run, and the exception is rethrown so the coroutine
                        // still ends as cancelled.
                        bitmap.recycle()
                        throw e
                    } catch (t: Throwable) {
                        // Any other failure becomes null, which the next step treats as a failed
                        // scan rather than a verdict.
                        null
                    }

                    if (unsafe == null) {
                        // A scan that failed is answered as not clean, so the picture is blurred
                        // and replaced. It is not stored, so the next sighting of the same picture
                        // runs the model again.
                        answer(id, false, bitmap, "page/failed")
                        return@launch
                    }

                    // The store keeps the unsafe flag, not the clean one: true means unsafe. Both
                    // lookups read it the same way.
                    CustomAppImageVerdicts.INSTANCE.put(key, unsafe)

                    answer(id, !unsafe, bitmap, "page/model")
                } else {
                    // A remembered verdict skips the model but still goes through answer, so an
                    // unsafe picture gets a freshly blurred replacement built from these pixels.
                    answer(id, !known, bitmap, "page/remembered")
                }
            }
        )
    }

    /**
     * A picture the canvas refused to read: it came from another origin, so
     * the page cannot export its pixels. The address is fetched from here
     * instead, with the page's user agent and cookies, and judged the same way.
     * An address already known to be clean is passed without a fetch.
     */
    @JavascriptInterface
    fun judgeUrl(id: String, url: String) {
        // Same bypass as in judge: with AI blocking off, nothing is fetched and the picture
        // passes.
        if (!AppPreferenceUseCase.blockWithAIBlocking) {
            onVerdict?.invoke(id, true, null)
            return
        }

        // The address itself is the cache key here, unlike judge, which derives its key from the
        // data url with keyOf.
        val known = CustomAppImageVerdicts.INSTANCE.get(url)
        when (known) {
            // Only an address remembered as safe (unsafe == false) skips the fetch. A remembered
            // unsafe address is still fetched, because its replacement must be built from its
            // pixels.
            false -> {
                onVerdict?.invoke(id, true, null)
                return
            }
            else ->
                scope.launch(Dispatchers.IO) {
                    val bytes = try {
                        val request = Request.Builder().url(url)
                            .header("User-Agent", userAgent)
                            .also { builder ->
                                // The same cookies the page itself would send
                                // with this request.
                                CookieManager.getInstance().getCookie(url)
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { builder.header("Cookie", it) }
                            }
                            .build()
                        // The call is blocking, which is why this coroutine runs on
                        // Dispatchers.IO. use closes the response after its body has been read
                        // into memory.
                        http.newCall(request).execute().use { it.body?.bytes() }
                    } catch (t: Throwable) {
                        null
                    }

                    // The body is null when the call threw, timed out or carried no body. In each
                    // case the picture is passed as clean.
                    if (bytes == null) {
                        // Could not be fetched: passed as clean.
                        onVerdict?.invoke(id, true, null)
                        return@launch
                    }

                    val bitmap = try {
                        // decodeByteArray returns null for bytes it does not recognise as an
                        // image, and that case falls into the size check below.
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (t: Throwable) {
                        null
                    }

                    // Both sides must be under MIN_SIDE_PX to skip the model. A 20×20 icon passes
                    // straight through, while a 20×100 strip is still judged because its height
                    // reaches 32.
                    if (bitmap == null ||
                        (bitmap.width < MIN_SIDE_PX && bitmap.height < MIN_SIDE_PX)
                    ) {
                        // The small bitmap is freed here because it never reaches answer, which is
                        // where the other paths recycle theirs.
                        bitmap?.recycle()
                        onVerdict?.invoke(id, true, null)
                        return@launch
                    }

                    if (known == null) {
                        // Same shape as the data-url path: the bitmap is kept for answer, freed
                        // only on cancellation, and a non-cancellation failure becomes null.
                        val unsafe = try {
                            !scan(bitmap, recycle = false)
                        } catch (e: CancellationException) {
                            bitmap.recycle()
                            throw e
                        } catch (t: Throwable) {
                            null
                        }

                        if (unsafe == null) {
                            // A failed scan blocks the picture and is not stored under the url, so
                            // a later sighting fetches and scans it again.
                            answer(id, false, bitmap, "url/failed")
                            return@launch
                        }

                        // The verdict is stored under the url, so a later sighting that was judged
                        // safe passes without any fetch.
                        CustomAppImageVerdicts.INSTANCE.put(url, unsafe)

                        answer(id, !unsafe, bitmap, "url/model")
                    } else {
                        // known is true in this branch, since false returned early, so a
                        // remembered address always arrives here as not clean.
                        answer(id, !known, bitmap, "url/remembered")
                    }
                }
        }
    }

    /** The page's debug report. */
    @JavascriptInterface
    @Suppress("UNUSED_PARAMETER")
    fun report(message: String) {
        // Ignored.
    }

    /**
     * Returns true for clean. With recycle left at its default the bitmap is freed here, but both
     * callers pass false so that answer can still use it.
     */
    private suspend fun scan(bitmap: Bitmap, recycle: Boolean = true): Boolean {
        // Semi-nudity counts only when the setting asks for it.
        val blurSemiNude = AppPreferenceUseCase.blockSemiNudeBlocking
        val startedAt = System.currentTimeMillis()

        // Only the detector call holds the permit. With MAX_CONCURRENT_INFERENCES at 1, pictures
        // from both paths queue here one by one, which is why the script waits so long for late
        // answers.
        val result = inferences.withPermit {
            CombinedNSFWDetector.detectInImage(bitmap, detector, blurSemiNude)
        }

        // For example, isNSFW false and isSemiNude true give unsafe only when blurSemiNude is set.
        // With the setting off, the same result scans as clean.
        val unsafe = result.isNSFW || (blurSemiNude && result.isSemiNude)
        if (recycle) bitmap.recycle()
        return !unsafe
    }

    /**
     * This is the single exit for every decoded bitmap that reached a verdict. It consumes the
     * bitmap, so callers must not touch it after the call.
     */
    private fun answer(
        id: String,
        clean: Boolean,
        bitmap: Bitmap,
        source: String
    ) {
        // The script reads a null replacement on an unsafe verdict as "keep the CSS blur", so
        // failing to build the blurred copy still leaves the picture hidden.
        val replacement = if (clean) {
            null
        } else {
            try {
                CustomAppBlurredImage.INSTANCE.dataUrlOf(context, bitmap)
            } catch (t: Throwable) {
                null
            }
        }

        // Recycled only after the replacement has been encoded from it. Doing it earlier would
        // leave dataUrlOf reading freed pixels.
        bitmap.recycle()

        // Called on whichever worker thread ran the coroutine. Posting back to the page is left to
        // whoever set onVerdict.
        onVerdict?.invoke(id, clean, replacement)
    }

    private fun decode(dataUrl: String): Bitmap? {
        // A data url keeps its payload after the first comma, for example
        // "data:image/jpeg;base64,<payload>". Everything before the comma, including the media
        // type, is ignored.
        val comma = dataUrl.indexOf(',')
        if (comma < 0) return null

        return try {
            // Both a Base64 error (an IllegalArgumentException) and an unreadable image end up as
            // null, which judge treats as clean.
            val bytes = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * BRIDGE is the name the script calls as BlockPScan.judge, judgeUrl and report, so it must
     * match the name this object is added to the WebView under. The script also expects the host
     * to call window.__blockpVerdict(id, clean, replacement) for each answer. It drops ids it no
     * longer holds, and it lifts the blur on its own after fifteen seconds without an answer.
     */
    companion object {
        const val BRIDGE = "BlockPScan"

        /**
         * Injected into each page: blurs pictures as they appear and hands them
         * to [BRIDGE] to be judged.
         */
        val SCRIPT = """(function () {
  // Already running: this is a second injection after the page moved, so sweep
  // what is there now rather than bailing. The guard is meant to stop a second
  // observer and a second timer being set up, not to stop the work.
  if (window.__blockpImgScan) {
    if (window.__blockpSweep) window.__blockpSweep();
    return;
  }

  // 320 is the model's own input size. Handing it anything smaller means it
  // scales a scaled image, and the detail lost on the way is detail it needed.
  // 16 rather than 48 as the floor: small pictures are still pictures, and a
  // feed is mostly thumbnails.
  var MAX = 320, MIN_SIDE = 16, BLUR = 'blur(24px)', ANSWER_WAIT_MS = 15000;
  var next = 1, pending = {};

  // Reddit builds its feed out of custom elements, and a custom element keeps
  // its contents in a shadow root. `document.querySelectorAll('img')` does not
  // look inside one, so on that site the sweep was finding nothing at all —
  // every picture in the feed sat in a place nobody was looking.
  //
  // Each root found gets its own observer and one sweep. They are not re-swept
  // on the timer: there are hundreds of them on a feed, and re-querying every
  // one twice a second would cost more than it could ever find. Additions are
  // what matters there, and the observer hears those.
  var rootCount = 0, MAX_ROOTS = 2000;

  function clear(el) {
    el.dataset.blockpScan = 'clear';
    el.style.filter = '';
  }

  function hold(el) {
    if (el.dataset.blockpScan) return false;
    el.dataset.blockpScan = 'pending';
    el.style.filter = BLUR;
    return true;
  }

  /** Shrinks whatever was drawn and hands it over. */
  function send(el, source, w, h) {
    if (!w || !h) { clear(el); return; }
    if (w < MIN_SIDE && h < MIN_SIDE) { clear(el); return; }

    var id = String(next++);
    pending[id] = el;

    // Nothing stays hidden on a promise that was never kept. If no answer has
    // arrived by now the blur comes off, because a page you cannot read is the
    // failure people notice and read as the browser being broken.
    //
    // The entry is kept, not dropped: the queue is one image at a time, so a
    // late answer is the normal case on a busy feed, and it still gets to swap
    // the picture when it lands. Dropping it here would turn every slow verdict
    // into a permanent pass.
    setTimeout(function () {
      if (pending[id]) {
        el.dataset.blockpScan = 'waited';
        el.style.filter = '';
      }
    }, ANSWER_WAIT_MS);

    try {
      var scale = Math.min(1, MAX / Math.max(w, h));
      var canvas = document.createElement('canvas');
      canvas.width = Math.max(1, Math.round(w * scale));
      canvas.height = Math.max(1, Math.round(h * scale));
      canvas.getContext('2d').drawImage(source, 0, 0, canvas.width, canvas.height);
      BlockPScan.judge(id, canvas.toDataURL('image/jpeg', 0.7));
    } catch (e) {
      // Cross-origin: the canvas is tainted and the pixels cannot be exported.
      // The address can be, though, and Android is not bound by that rule — so
      // it fetches the picture itself while this one stays blurred.
      var src = el.currentSrc || el.src || (source && source.src) || '';
      if (src && src.indexOf('blob:') !== 0 && src.indexOf('data:') !== 0) {
        BlockPScan.judgeUrl(id, src);
      } else {
        delete pending[id];
        clear(el);
      }
    }
  }

  /**
   * Blurred when found, sent when approached.
   *
   * Everything is held back the moment it appears, but only what is near the
   * viewport is handed over to be judged. A chat list holds hundreds of
   * pictures and the queue is what decides how long the ones in front of you
   * stay smudged — so nothing below the fold is allowed to take a place in it
   * until it is nearly on screen.
   */
  var watcher = new IntersectionObserver(function (entries) {
    for (var i = 0; i < entries.length; i++) {
      if (!entries[i].isIntersecting) continue;
      watcher.unobserve(entries[i].target);
      dispatch(entries[i].target);
    }
  }, { rootMargin: '200px' });

  function queue(el, kind) {
    if (!hold(el)) return;
    el.dataset.blockpKind = kind;
    watcher.observe(el);
  }

  function dispatch(el) {
    var kind = el.dataset.blockpKind;

    if (kind === 'canvas') {
      send(el, el, el.width, el.height);
      return;
    }

    if (kind === 'bg') {
      var url = bgUrlOf(el);
      if (!url) { clear(el); return; }
      var probe = new Image();
      probe.onload = function () {
        send(el, probe, probe.naturalWidth, probe.naturalHeight);
      };
      probe.onerror = function () { clear(el); };
      probe.src = url;
      return;
    }

    var go = function () {
      send(el, el, el.naturalWidth || el.width, el.naturalHeight || el.height);
    };
    if (el.complete) go();
    else el.addEventListener('load', go, { once: true });
  }

  function markImg(img) {
    queue(img, 'img');
  }

  /**
   * Telegram paints some avatars straight onto a canvas, so there is no image
   * element and nothing was ever fetched. The pixels are right there to read.
   */
  function markCanvas(el) {
    queue(el, 'canvas');
  }

  function bgUrlOf(el) {
    var value = getComputedStyle(el).backgroundImage;
    if (!value || value === 'none') return null;
    var match = /url\(["']?(.*?)["']?\)/.exec(value);
    return match ? match[1] : null;
  }

  /**
   * A picture can also be a div's background. Only leaves are taken: blurring a
   * container would take its text with it.
   */
  function markBackground(el) {
    if (el.children.length > 0) return;
    var url = bgUrlOf(el);
    if (!url || url.indexOf('data:image/svg') === 0) return;
    queue(el, 'bg');
  }

  /**
   * Clean, and the blur comes off. Not clean, and the picture itself is
   * swapped for the blurred, marked one Android sends back — a badge cannot be
   * drawn over an <img> with styling alone, so the pixels are replaced instead.
   * The css blur comes off with it, or the mark would be smeared too.
   */
  window.__blockpVerdict = function (id, clean, replacement) {
    var el = pending[id];
    delete pending[id];
    if (!el) return;

    if (clean) { clear(el); return; }

    el.dataset.blockpScan = 'blurred';
    if (!replacement) { el.style.filter = BLUR; return; }

    if (el.tagName === 'IMG') {
      // The css blur comes off only once the replacement is really on screen,
      // or the mark would be smeared along with everything else. If the swap
      // never loads, the blur stays — that is the whole point of taking it off
      // last rather than first.
      el.addEventListener('load', function () { el.style.filter = ''; }, { once: true });

      // Reddit serves its pictures through <picture>, where a <source> outranks
      // the <img> src entirely: setting src alone would be ignored and the
      // original would keep showing, unblurred, with no mark on it.
      el.srcset = '';
      el.removeAttribute('srcset');
      var holder = el.parentElement;
      if (holder && holder.tagName === 'PICTURE') {
        var sources = holder.querySelectorAll('source');
        for (var s = 0; s < sources.length; s++) sources[s].remove();
      }
      el.removeAttribute('sizes');
      el.src = replacement;
    } else if (el.tagName === 'CANVAS') {
      var swap = new Image();
      swap.onload = function () {
        var ctx = el.getContext('2d');
        ctx.clearRect(0, 0, el.width, el.height);
        ctx.drawImage(swap, 0, 0, el.width, el.height);
        el.style.filter = '';
      };
      swap.src = replacement;
    } else {
      el.style.backgroundImage = 'url(' + replacement + ')';
      el.style.backgroundSize = 'cover';
      el.style.filter = '';
    }
  };

  /** Images and canvases in one root: two direct selectors, cheap to run often. */
  function sweepLightIn(root) {
    if (!root.querySelectorAll) return;

    var images = root.querySelectorAll('img');
    for (var i = 0; i < images.length; i++) markImg(images[i]);

    var canvases = root.querySelectorAll('canvas');
    for (var c = 0; c < canvases.length; c++) markCanvas(canvases[c]);
  }

  function sweep(root) {
    if (!root.querySelectorAll) return;
    sweepLightIn(root);

    var all = root.querySelectorAll('*');

    // Two passes over the same list, with different budgets, because they do
    // not cost the same. Asking an element whether it has a shadow root is a
    // property read, so every element gets asked — miss one and every picture
    // inside it is invisible to us.
    for (var h = 0; h < all.length; h++) {
      if (all[h].shadowRoot) adopt(all[h]);
    }

    // Asking what it is painted with is a full style resolve, and a background
    // has no selector of its own so there is no way to ask only the ones that
    // have one. That is what the budget is for.
    var limit = Math.min(all.length, 1500);
    for (var b = 0; b < limit; b++) markBackground(all[b]);
  }

  /** A newly found shadow root: watched from now on, and swept once. */
  function adopt(host) {
    if (host.dataset.blockpRoot || rootCount >= MAX_ROOTS) return;
    host.dataset.blockpRoot = '1';
    rootCount++;
    changes.observe(host.shadowRoot, { childList: true, subtree: true });
    sweep(host.shadowRoot);
  }

  window.__blockpSweep = function () { sweep(document); };

  var changes = new MutationObserver(function (records) {
    for (var i = 0; i < records.length; i++) {
      var added = records[i].addedNodes;
      for (var j = 0; j < added.length; j++) {
        var node = added[j];
        if (node.nodeType !== 1) continue;
        if (node.tagName === 'IMG') markImg(node);
        else if (node.tagName === 'CANVAS') markCanvas(node);
        else { markBackground(node); sweep(node); }
      }
    }
  });

  sweep(document);
  changes.observe(document.documentElement, { childList: true, subtree: true });

  // The observer only hears about nodes added beneath what it watches. A site
  // that swaps a whole container, or renders somewhere unexpected, goes past
  // it — so everything gets looked over again shortly after it appears.
  setInterval(function () { sweepLightIn(document); }, 2000);

  // And the slow one now and then, for the shadow roots that were not there
  // when their host was inserted — a custom element that builds itself late is
  // otherwise found once and never again.
  setInterval(function () { sweep(document); }, 10000);

  window.__blockpImgScan = true;
  BlockPScan.report(
    'installed: img=' + document.querySelectorAll('img').length +
    ' canvas=' + document.querySelectorAll('canvas').length +
    ' roots=' + rootCount + ' held=' + next
  );
})();"""

        private const val TAG = "CustomAppPageScan"

        /** How many inferences one scanner may run at once. */
        private const val MAX_CONCURRENT_INFERENCES = 1

        /**
         * A fetched picture smaller than this on both sides is passed without
         * a look.
         */
        private const val MIN_SIDE_PX = 32

        /**
         * A callTimeout covers the whole call, including redirects and reading the body, so a slow
         * download also ends as a failed fetch, which is passed as clean.
         */
        private const val FETCH_TIMEOUT_SECONDS = 15L
    }
}
