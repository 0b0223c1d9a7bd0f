/*
 * One stream entry from PlayInfoEntity's files JSON, with its request headers.
 */
package com.calmeno.fphh.movie.model

class PlayFile {
    //1080
    var type = ""
    var file = ""
    var headers = emptyMap<String,String>()
}
