/*
 * A Tracer that carries a name tag plus an optional list of extra tags. It derives child loggers
 * and error reporters by appending one tag to a copy of that list. VeldatiaBase builds its tracer
 * from a base TagLogger with null tags through withTag. Log calls go to logTagged, which builds
 * the message text from the tags and arguments.
 */
package veldatia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reporting.ErrorReporter;
import app.tracing.TraceSpan;

public final class TagLogger implements Tracer
{
    public TagLogger(@NonNull String tag, @Nullable String[] tags)
    {
        this.tag = tag;
        this.tags = tags;
    }

    @NonNull
    public final String tag;

    @Nullable
    public final String[] tags;

    @Override
    public void log(@NonNull String message, @NonNull Object... args)
    {
        this.logTagged(message, args);
    }

    @NonNull
    @Override
    public ErrorReporter task(@NonNull String name)
    {
        // e.g. tags {"a"} with name "stop" give {"a", "task:stop"}; null tags give {"task:stop"}.
        final String taskTag = "task:" + name;
        final var companion = TraceRegistry.companion;
        final String[] out_tags;
        if (this.tags != null)
        {
            out_tags = new String[this.tags.length + 1];
            System.arraycopy(this.tags, 0, out_tags, 0, this.tags.length);
            out_tags[this.tags.length] = taskTag;
        }
        else
        {
            out_tags = new String[]{taskTag};
        }
        return new ErrorReporter(out_tags, 6);
    }

    @NonNull
    @Override
    public TagLogger withTag(@NonNull String tag)
    {
        final var companion = TraceRegistry.companion;
        final String[] out_tags;
        // The tags are copied into a new array, so the parent logger's tags stay unchanged; the
        // name tag is carried over as is.
        if (this.tags != null)
        {
            out_tags = new String[this.tags.length + 1];
            System.arraycopy(this.tags, 0, out_tags, 0, this.tags.length);
            out_tags[this.tags.length] = tag;
        }
        else
        {
            out_tags = new String[]{tag};
        }
        return new TagLogger(this.tag, out_tags);
    }

    @NonNull
    @Override
    public TraceSpan span(@NonNull Veldatia spin)
    {
        return new TraceSpan(this, spin);
    }

    // The message text is assembled but not emitted anywhere.
    public void logTagged(@NonNull String message, @NonNull Object[] ext)
    {
        final StringBuilder ext_text = new StringBuilder();
        if (ext.length > 0)
        {
            ext_text.append("; ext={");
            for (final var obj : ext)
            {
                // e.g. the arguments 1 and "x" give "; ext={1,x,".
                ext_text.append(obj).append(",");
            }
        }

        if (this.tags != null && this.tags.length > 0)
        {
            final var tag = TraceRegistry.joinTags(this.tags);
            final var msg = new StringBuilder().append("(").append(tag).append(") ").append(message);
        }
    }
}
