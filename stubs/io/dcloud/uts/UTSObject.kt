// Stand-in for the uni-app runtime's base of UTS object types, and its JSON field annotation.
package io.dcloud.uts

open class UTSObject

@Target(AnnotationTarget.FIELD)
annotation class JsonNotNull
