/*
 * Base type for a fixed set of twenty-six color providers, one for each color role, whose identity
 * is its values. Equality needs the same runtime class and equal providers in every slot. Hashing
 * folds all slots in order, and toString labels each slot with its role. Subclasses such as d_2
 * pass the providers in through the constructor, in role order.
 */
package d1

/**
 * Set of color providers, one per color role; [toString] names the role of each field.
 */
sealed class a_2(
    private val a: j1.a_2,
    private val b: j1.a_2,
    private val c: j1.a_2,
    private val d: j1.a_2,
    private val e: j1.a_2,
    private val f: j1.a_2,
    private val g: j1.a_2,
    private val h: j1.a_2,
    private val i: j1.a_2,
    private val j: j1.a_2,
    private val k: j1.a_2,
    private val l: j1.a_2,
    private val m: j1.a_2,
    private val n: j1.a_2,
    private val o: j1.a_2,
    private val p: j1.a_2,
    private val q: j1.a_2,
    private val r: j1.a_2,
    private val s: j1.a_2,
    private val t: j1.a_2,
    private val u: j1.a_2,
    private val v: j1.a_2,
    private val w: j1.a_2,
    private val x: j1.a_2,
    private val y: j1.a_2,
    private val z: j1.a_2
) {
    /**
     * Because of the class check, instances of two different subclasses are never equal, even when
     * they hold identical providers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Before comparing members, check whether both classes are the same
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail after the class check, and it lets the private fields of other be
        // read.
        other as a_2
        // Now compare all members
        return a == other.a &&
            b == other.b &&
            c == other.c &&
            d == other.d &&
            e == other.e &&
            f == other.f &&
            g == other.g &&
            h == other.h &&
            i == other.i &&
            j == other.j &&
            k == other.k &&
            l == other.l &&
            m == other.m &&
            n == other.n &&
            o == other.o &&
            p == other.p &&
            q == other.q &&
            r == other.r &&
            s == other.s &&
            t == other.t &&
            u == other.u &&
            v == other.v &&
            w == other.w &&
            x == other.x &&
            y == other.y &&
            z == other.z
    }

    /**
     * Uses the same twenty-six fields as equals, so equal sets always give equal hashes; Int
     * overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        // Each step multiplies by 31 before adding the next field. Swapping providers between two
        // slots therefore usually changes the hash.
        result = result * 31 + b.hashCode()
        result = result * 31 + c.hashCode()
        result = result * 31 + d.hashCode()
        result = result * 31 + e.hashCode()
        result = result * 31 + f.hashCode()
        result = result * 31 + g.hashCode()
        result = result * 31 + h.hashCode()
        result = result * 31 + i.hashCode()
        result = result * 31 + j.hashCode()
        result = result * 31 + k.hashCode()
        result = result * 31 + l.hashCode()
        result = result * 31 + m.hashCode()
        result = result * 31 + n.hashCode()
        result = result * 31 + o.hashCode()
        result = result * 31 + p.hashCode()
        result = result * 31 + q.hashCode()
        result = result * 31 + r.hashCode()
        result = result * 31 + s.hashCode()
        result = result * 31 + t.hashCode()
        result = result * 31 + u.hashCode()
        result = result * 31 + v.hashCode()
        result = result * 31 + w.hashCode()
        result = result * 31 + x.hashCode()
        result = result * 31 + y.hashCode()
        result = result * 31 + z.hashCode()
        return result
    }

    /**
     * The role each slot holds comes only from its position: a is primary, b is onPrimary, and so
     * on up to z as inversePrimary. Slots m to p are error, errorContainer, onError and
     * onErrorContainer, in that order.
     */
    override fun toString() =
        "ColorProviders(" +
            "primary=$a, onPrimary=$b, " +
            "primaryContainer=$c, onPrimaryContainer=$d, " +
            "secondary=$e, onSecondary=$f, " +
            "secondaryContainer=$g, onSecondaryContainer=$h, " +
            "tertiary=$i, onTertiary=$j, " +
            "tertiaryContainer=$k, onTertiaryContainer=$l, " +
            "error=$m, errorContainer=$n, " +
            "onError=$o, onErrorContainer=$p, " +
            "background=$q, onBackground=$r, " +
            "surface=$s, onSurface=$t, " +
            "surfaceVariant=$u, onSurfaceVariant=$v, " +
            "outline=$w, inverseOnSurface=$x, " +
            "inverseSurface=$y, inversePrimary=$z)"
}
