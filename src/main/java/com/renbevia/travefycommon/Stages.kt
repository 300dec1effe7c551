/*
 * Enumerates the stage environments, each pairing a hostName label with a base URL that ends in a
 * slash, so paths can be appended directly.
 */
package com.renbevia.travefycommon

enum class Stages(val hostName: String, val url: String) {
    Stage("Stage", "https://stage.sample.example/"),
    Stage1("Stage 1", "https://stage1-stage.sample.example/"),
    Stage2("Stage 2", "https://stage2-stage.sample.example/"),
    Stage3("Stage 3", "https://stage3-stage.sample.example/"),
    Stage4("Stage 4", "https://stage4-stage.sample.example/"),
    Stage5("Stage 5", "https://stage5-stage.sample.example/"),
    Stage6("Stage 6", "https://stage6-stage.sample.example/"),
    Stage7("Stage 7", "https://stage7-stage.sample.example/"),
    Stage8("Stage 8", "https://stage8-stage.sample.example/")
}
