// Stand-in for Glide's FutureTarget (com.bumptech.glide.request): the pending result of a request.
package com.bumptech.glide.request

interface FutureTarget<R> : java.util.concurrent.Future<R>
