/*
 * Intent extra key under which the wall receives its AbilityWallType.
 */
package com.renbevia.renbevia.login

const val EXTRA_ABILITY_WALL_TYPE = "abilityWallType"
